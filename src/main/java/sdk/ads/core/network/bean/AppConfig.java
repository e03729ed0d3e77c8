/*
 * Models an app's configuration as a tree of beans. The top level holds text settings, an extData
 * map, a liveStateInterval array, and nested RiskIndicator, Download and BottomNavigationList
 * objects, and each Download holds a list of GuideInfo entries. Every field is filled through its
 * setter and read through its getter, with no validation, copying or defaults beyond null, 0 and
 * false. Many setters then call a static helper, but each helper has an empty body or returns a
 * fixed value the setter discards, so a setter changes only its own field.
 */
package sdk.ads.core.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable app configuration. Download, GuideInfo and BottomNavigationList are inner and
 * non-static. They and RiskIndicator are Serializable, so a config that holds them can be
 * serialised.
 */
public class AppConfig implements Serializable {
    private String umengAppkey;
    private String umengMessageSecret;
    private String weChatAppID;
    /**
     * Null until setRiskIndicator is called; no default instance is created, so readers must
     * handle null. The same holds for download and bottomNavigationList.
     */
    private RiskIndicator riskIndicator;
    private Download download;
    private String mg;
    private BottomNavigationList bottomNavigationList;
    private String aci;
    /**
     * Kept as a String, not a boolean, so this class gives its value no meaning; readers decide
     * how to interpret it, as with showRewardVideoTips.
     */
    private String requirePrivacyAgreement;
    private String xiQuAppID;
    private String rewardVideoTips;
    private String showRewardVideoTips;
    private String brp;
    /**
     * Values are typed Object, so the config serialises only if the map and every value in it are
     * themselves Serializable. The declared type does not enforce this.
     */
    private Map<String, Object> extData;
    /**
     * Each element is an inner BottomNavigationList and so keeps a reference to the AppConfig
     * instance it was created from.
     */
    private List<BottomNavigationList> channelNavigationList;
    /**
     * The array itself is stored and returned, so writing to the getter's result changes this
     * config. Null and any length are accepted.
     */
    private int[] liveStateInterval;
    private BottomNavigationList verifyBottomNavigationList;
    private String trackMInit;

    public String getAci() {
        return aci;
    }

    public void setAci(String atAci) {
        this.aci = atAci;
        // applyFlag has an empty body, so aci is the only thing this setter changes. The same is
        // true for every applyFlag and applyRate call in the other setters.
        applyFlag(true, 1312614923);
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList atBottomNavigationList) {
        this.bottomNavigationList = atBottomNavigationList;
        applyFlag(false, 1415611718);
    }

    public String getBrp() {
        return brp;
    }

    public void setBrp(String atBrp) {
        this.brp = atBrp;
        applyRate(0.72887135F);
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getChannelNavigationList.
     */
    public void setChannelNavigationList(List<BottomNavigationList> atChannelNavigationList) {
        this.channelNavigationList = atChannelNavigationList;
        applyFlag(false, 873306968);
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download atDownload) {
        this.download = atDownload;
        applyFlag(true, -1660348381);
    }

    public Map<String, Object> getExtData() {
        return extData;
    }

    public void setExtData(Map<String, Object> atExtData) {
        this.extData = atExtData;
        applyRate(0.9109381F);
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public void setLiveStateInterval(int[] atLiveStateInterval) {
        this.liveStateInterval = atLiveStateInterval;
        applyFlag(true, -123223631);
    }

    public String getMg() {
        return mg;
    }

    public void setMg(String atMg) {
        this.mg = atMg;
        // applyLabel returns a fixed float that is discarded here, so the text argument has no
        // effect on mg.
        applyLabel(0.68980724F, "jomcwk");
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String atRequirePrivacyAgreement) {
        this.requirePrivacyAgreement = atRequirePrivacyAgreement;
        applyRate(0.3464489F);
    }

    public String getRewardVideoTips() {
        return rewardVideoTips;
    }

    public void setRewardVideoTips(String atRewardVideoTips) {
        this.rewardVideoTips = atRewardVideoTips;
        applyLabel(0.683358F, "khrbuqsjh");
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public void setRiskIndicator(RiskIndicator atRiskIndicator) {
        this.riskIndicator = atRiskIndicator;
        applyLabel(0.06254381F, "nmqpy");
    }

    public String getShowRewardVideoTips() {
        return showRewardVideoTips;
    }

    public void setShowRewardVideoTips(String atShowRewardVideoTips) {
        this.showRewardVideoTips = atShowRewardVideoTips;
        applyLabel(0.6229796F, "bfl");
    }

    public String getTrackMInit() {
        return trackMInit;
    }

    public void setTrackMInit(String atTrackMInit) {
        this.trackMInit = atTrackMInit;
        applyFlag(false, -765481965);
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public void setUmengAppkey(String atUmengAppkey) {
        this.umengAppkey = atUmengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public void setUmengMessageSecret(String atUmengMessageSecret) {
        this.umengMessageSecret = atUmengMessageSecret;
        applyFlag(false, 61774026);
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList atVerifyBottomNavigationList) {
        this.verifyBottomNavigationList = atVerifyBottomNavigationList;
        applyFlag(true, 2090502882);
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String atWeChatAppID) {
        this.weChatAppID = atWeChatAppID;
        applyFlag(false, -1972148612);
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setXiQuAppID(String atXiQuAppID) {
        this.xiQuAppID = atXiQuAppID;
        applyRate(0.4351803F);
    }

    /**
     * Static nested, so unlike the other three nested types it can be created without an AppConfig
     * and holds no reference to one. It stores fourteen limits, counters and flags with no bounds
     * checks, so a zero or negative limit is kept as given.
     */
    public static class RiskIndicator implements Serializable {
        private int displayCount;
        private int splashLimit;
        private int ecpmDuration;
        private int ecpmCount;
        private int ecpm;
        private int ctrDisplayCount;
        private int multiClickCount;
        private boolean enablePhoneCheck;
        private int ctr;
        private int clickManyTimesInterval;
        private int limit;
        private boolean showExitNow;
        private int multiAdCount;
        private int feedLimit;

        public int getClickManyTimesInterval() {
            return clickManyTimesInterval;
        }

        public void setClickManyTimesInterval(int atClickManyTimesInterval) {
            this.clickManyTimesInterval = atClickManyTimesInterval;
            // updateWindow returns a constant that is discarded. computeLimitCheck and
            // shouldCheckPhone are handled the same way, and the counter helpers are empty, so
            // every setter here sets only its own field.
            updateWindow(-7946049257527259067L, 0.31033427F);
        }

        public int getCtr() {
            return ctr;
        }

        public void setCtr(int atCtr) {
            this.ctr = atCtr;
            resetCounters();
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public void setCtrDisplayCount(int atCtrDisplayCount) {
            this.ctrDisplayCount = atCtrDisplayCount;
            resetCounters();
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(int atDisplayCount) {
            this.displayCount = atDisplayCount;
        }

        public int getEcpm() {
            return ecpm;
        }

        public void setEcpm(int atEcpm) {
            this.ecpm = atEcpm;
            refreshCounters(0.13479644F);
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public void setEcpmCount(int atEcpmCount) {
            this.ecpmCount = atEcpmCount;
            resetCounters();
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public void setEcpmDuration(int atEcpmDuration) {
            this.ecpmDuration = atEcpmDuration;
            refreshCounters(0.4862473F);
        }

        public int getFeedLimit() {
            return feedLimit;
        }

        public void setFeedLimit(int atFeedLimit) {
            this.feedLimit = atFeedLimit;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int atLimit) {
            this.limit = atLimit;
            refreshCounters(0.19597638F);
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public void setMultiAdCount(int atMultiAdCount) {
            this.multiAdCount = atMultiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public void setMultiClickCount(int atMultiClickCount) {
            this.multiClickCount = atMultiClickCount;
            refreshCounters(0.5572848F);
        }

        public int getSplashLimit() {
            return splashLimit;
        }

        public void setSplashLimit(int atSplashLimit) {
            this.splashLimit = atSplashLimit;
            computeLimitCheck(-5204045107388027309L, 156448412, -1965594251, true);
        }

        public boolean isEnablePhoneCheck() {
            return enablePhoneCheck;
        }

        public void setEnablePhoneCheck(boolean atEnablePhoneCheck) {
            this.enablePhoneCheck = atEnablePhoneCheck;
            shouldCheckPhone(0.6667845434823699, true, 0.15926522F);
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setShowExitNow(boolean atShowExitNow) {
            this.showExitNow = atShowExitNow;
            updateWindow(-785876336511921775L, 0.9734437F);
        }

        /**
         * Returns the same float for any arguments.
         */
        public static float updateWindow(long flyWeight, float threshold) {
            return 0.70502627F;
        }

        /**
         * Returns true for any input, independent of the stored enablePhoneCheck value.
         */
        public static boolean shouldCheckPhone(double ratio, boolean hint, float weight) {
            return true;
        }

        public static int computeLimitCheck(long factor, int value, int base, boolean swap) {
            return -926827984;
        }

        /**
         * Empty body; the ratio passed by the ecpm, ecpmDuration, limit and multiClickCount
         * setters is ignored.
         */
        public static void refreshCounters(float ratio) {
            //do nothing
        }

        /**
         * Empty body, so setCtr, setCtrDisplayCount and setEcpmCount only store their value.
         */
        public static void resetCounters() {
            //do nothing
        }
    }

    /**
     * An inner class, so an instance must be created from an AppConfig (config.new Download()),
     * and serialising it also writes that AppConfig. interval, autoTime and ejectCount are stored
     * with no range checks.
     */
    public class Download implements Serializable {
        private boolean onoff;
        private int interval;
        private int autoTime;
        private int ejectCount;
        private List<GuideInfo> list;


        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int atAutoTime) {
            this.autoTime = atAutoTime;
            persistKey("cfvv");
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int atEjectCount) {
            this.ejectCount = atEjectCount;
            updateInterval(0.21143228F, 1691150982000185708L, false);
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int atInterval) {
            this.interval = atInterval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        /**
         * Keeps the caller's list, so entries added to it later appear in getList. Null is stored
         * as given.
         */
        public void setList(List<GuideInfo> atList) {
            this.list = atList;
            updateInterval(0.4208408F, -2923122991687551306L, true);
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean atOnoff) {
            this.onoff = atOnoff;
            persistKey("xnkchldtmp");
        }

        public static long updateInterval(float ratio, long base, boolean flag) {
            return -5585038867168273408L;
        }

        /**
         * Returns the same literal on every call and reads no field.
         */
        public static String defaultRegion() {
            return "pubv";
        }

        /**
         * Returns a fixed long without reading the key, so the literals passed by setAutoTime and
         * setOnoff change nothing.
         */
        public static long persistKey(String key) {
            return -1381782623502969276L;
        }
    }

    /**
     * Pairs a url with a packageName, both stored without validation, so a null or malformed url
     * is kept. As an inner class, each instance refers to an AppConfig.
     */
    public class GuideInfo implements Serializable {
        private String url;
        private String packageName;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String atPackageName) {
            this.packageName = atPackageName;
            notifyPackageChanged();
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String atUrl) {
            this.url = atUrl;
            // defaultScheme's fixed result is discarded, so url keeps exactly the value passed in,
            // with no scheme added.
            defaultScheme(true);
        }

        /**
         * Returns a fixed float; raw is neither read nor changed.
         */
        public static float formatUrl(double ratio, float factor, String raw) {
            return 0.44727737F;
        }

        /**
         * Returns false for any arguments.
         */
        public static boolean isValidTarget(double ratio, boolean hint, boolean comparison) {
            return false;
        }

        public static void notifyPackageChanged() {
            //do nothing
        }

        public static String defaultScheme(boolean hint) {
            return "rornd";
        }
    }

    /**
     * Neither default index is checked against the size of channel or list, so an out-of-range
     * index is stored as given.
     */
    public class BottomNavigationList implements Serializable {
        private List<String> channel;
        private int defaultIndex;

        /**
         * defaultIndexV2 is separate from defaultIndex; setting one leaves the other unchanged.
         */
        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
            updateTabs(0.9892196399866251, "gaa", false, 0.7816085F);
        }

        private int defaultIndexV2;
        /**
         * Each map's values are typed Object, so they must be Serializable for the config to
         * serialise.
         */
        private List<Map<String, Object>> list;

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(int atDefaultIndex) {
            this.defaultIndex = atDefaultIndex;
            updateIndex(0.06749362F, 0.09740819561317304D, 6758612461048766884L, -16374292);
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<String> getChannel() {
            return channel;
        }

        public void setChannel(List<String> atChannel) {
            this.channel = atChannel;
            updateIndex(0.17442787F, 0.14353116637549068D, -7912349814035428249L, 2046497954);
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setList(List<Map<String, Object>> atList) {
            this.list = atList;
            updateTabs(0.26329003539532336, "dpn", true, 0.82096124F);
        }

        /**
         * Returns a fixed int; setDefaultIndex and setChannel discard it.
         */
        public static int updateIndex(float ratio, double base, long tag, int code) {
            return -1134156457;
        }

        public static int updateTabs(double base, String type, boolean atMode, float factor) {
            return 1845318558;
        }
    }

    public static void applyFlag(boolean flag, int code) {
        //do nothing
    }

    public static void applyRate(float ratio) {
        //do nothing
    }

    /**
     * Returns the same float for any input; the setters for mg, rewardVideoTips, riskIndicator and
     * showRewardVideoTips discard it.
     */
    public static float applyLabel(float factor, String base) {
        return 0.5567173F;
    }
}
