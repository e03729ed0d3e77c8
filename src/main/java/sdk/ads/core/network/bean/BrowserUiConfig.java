/*
 * Describes the look of a browser screen in three parts: button flags, status bar appearance, and
 * toolbar title, colour and status. The outer object holds one of each, and each is null until its
 * setter runs. All three are non-static inner classes, so building one needs an existing
 * BrowserUiConfig, as in config.new QfqToolbar(). Only the status bar has logic: its dark and
 * light flags interact, so the order of calls decides what they report.
 */
package sdk.ads.core.network.bean;

public class BrowserUiConfig {
    private QfqButtonInfo buttonInfo;
    private QfqStatusbar statusbar;
    private QfqToolbar toolbar;

    public QfqButtonInfo getButtonInfo() {
        return this.buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return this.statusbar;
    }

    public QfqToolbar getToolbar() {
        return this.toolbar;
    }

    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
        stubText(2395985416699489300L, "ceuavscog", 0.0328969470582785, "ttxvi");
    }

    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
        stubText(7177816690092788738L, "ssmhifour", 0.16489603297035016, "winjpp");
    }

    // Filler helper: returns a constant, the result is never used.
    public static String stubText(long longValue, String text, double doubleValue, String otherText) {
        return "qfe";
    }

    /**
     * All five flags default to false until set, and each is stored on its own with no link to the
     * others.
     */
    public class QfqButtonInfo {
        private boolean hasBack;
        private boolean hasClose;
        private boolean hasInterceptBackBtn;
        private boolean hasPullToRefresh;
        private boolean hasRefresh;

        /**
         * Unlike the other flags, this getter uses a has prefix. Tools that find boolean
         * properties through is or get prefixes will not treat it as a getter.
         */
        public boolean hasPullToRefresh() {
            return this.hasPullToRefresh;
        }

        public boolean isHasBack() {
            return this.hasBack;
        }

        public boolean isHasClose() {
            return this.hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return this.hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return this.hasRefresh;
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            stubStamp("digsadhad", 0.11359489F, 0.013786495F);
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            stubStamp("xsmefvghdv", 0.81662196F, 0.4483605F);
        }

        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            stubStamp("njvugmben", 0.90567076F, 0.597919F);
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
            stubRatio(-1328236279, 6135308856368371929L, -1317796759);
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            stubStamp("vgbuhvqfrq", 0.69922704F, 0.5591354F);
        }

        // Filler helpers: return constants, the results are never used.
        public static double stubRatio(int intValue, long longValue, int otherInt) {
            return 0.44603313556959845;
        }

        public static long stubStamp(String text, float floatValue, float otherFloat) {
            return 20937388296342589L;
        }
    }

    /**
     * isLight and isDark are stored separately but linked through isDark() and setDark, so the
     * pair can read as both true or both false depending on the order of calls.
     */
    public class QfqStatusbar {
        private boolean isDark;
        private boolean isLight;
        private boolean isPenetrable;
        /**
         * Stored exactly as given; nothing here parses or checks the colour text.
         */
        private String statusbarColor;

        public String getStatusbarColor() {
            return this.statusbarColor;
        }

        /**
         * With isLight true, the stored isDark is returned unchanged, and it can still be true.
         * For example, setDark(true) followed by setLight(true) makes both isLight() and isDark()
         * return true, because setLight never clears isDark. A fresh object has isLight false, so
         * it reports dark.
         */
        public boolean isDark() {
            // Anything not explicitly light counts as dark.
            if (!this.isLight) {
                return true;
            }
            stubScale(0.43605654129698446, "wehwgjwij");
            return this.isDark;
        }

        public boolean isLight() {
            return this.isLight;
        }

        public boolean isPenetrable() {
            return this.isPenetrable;
        }

        /**
         * Only a true argument clears isLight. After setDark(false), isDark() still returns true
         * unless isLight was already true, since the getter checks isLight first.
         */
        public void setDark(boolean isDark) {
            if (isDark) {
                this.isLight = false;
            }
            stubScale(0.20888233844682547, "vcqsd");
            this.isDark = isDark;
        }

        /**
         * Writes only isLight and leaves isDark alone. setLight(true) then setDark(true) ends with
         * isLight false, but the reverse order leaves both true.
         */
        public void setLight(boolean isLight) {
            this.isLight = isLight;
            stubIndex(0.5131115F, 7182622303416691194L, "bnr", 4578067535321882270L);
        }

        public void setPenetrable(boolean isPenetrable) {
            this.isPenetrable = isPenetrable;
            stubMark(-1306737380482214771L, 0.9687087863090632, -4567831959017656152L, 926123269);
        }

        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
        }

        // Filler helpers: return constants, the results are never used.
        public static boolean stubCheck(int intValue, long longValue) {
            return true;
        }

        public static int stubCode(float floatValue, boolean flag, int intValue, long longValue) {
            return -1793424491;
        }

        public static long stubMark(long longValue, double doubleValue, long otherLong, int intValue) {
            return 4378389602373254184L;
        }

        public static double stubScale(double doubleValue, String text) {
            return 0.9760075813582972;
        }

        public static int stubIndex(float floatValue, long longValue, String text, long otherLong) {
            return -937464504;
        }
    }

    /**
     * The toolbar status is a plain int with no range check that reads 0 until set; the title and
     * background colour strings are kept exactly as given.
     */
    public class QfqToolbar {
        private String title;
        private String toolbarBgColor;
        private int toolbarStatus;

        public String getTitle() {
            return this.title;
        }

        public String getToolbarBgColor() {
            return this.toolbarBgColor;
        }

        public int getToolbarStatus() {
            return this.toolbarStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
        }

        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            stubLabel(false, "cawtjq", 0.5935407020438481, "qck");
        }

        // Filler helper: returns a constant, the result is never used.
        public static String stubLabel(boolean flag, String text, double doubleValue, String otherText) {
            return "djxdtopcq";
        }
    }
}
