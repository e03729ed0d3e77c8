/*
 * Describes how a web page screen is shown (url, title, orientation, which toolbar buttons appear,
 * back-button interception, toolbar status and status-bar colour) and carries it between
 * components as a Parcelable. Instances come from Builder.build, which copies the builder's values
 * into a fresh object, or from CREATOR reading a parcel. There are no setters, so fields are fixed
 * once built. writeToParcel and the Parcel constructor must keep the same order and types of
 * writes and reads, since a parcel carries no field names.
 */
package sdk.ads.core.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewConfig implements Parcelable {
    /**
     * 标题
     */
    private String title;

    private String url;

    /**
     * 屏幕方向
     */
    private int orientation;

    private boolean hasRefresh;

    private boolean hasBack;

    private boolean hasClose;

    private boolean hasInterceptBackBtn;

    private int toolbarStatus;

    /**
     * May be null; Parcel.writeString and readString carry a null across unchanged.
     */
    private String statusBarColor;

    public int getOrientation() {
        return orientation;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getToolbarStatus() {
        return toolbarStatus;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHasBack() {
        return hasBack;
    }

    public boolean isHasClose() {
        return hasClose;
    }

    public boolean isHasInterceptBackBtn() {
        return hasInterceptBackBtn;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values in a fixed order: url, title, orientation, the four button flags as one
     * byte each, toolbarStatus, then statusBarColor. Adding a field means putting it at the same
     * position here and in the Parcel constructor, or every later read shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        stepTag(7488332994558265621L);
        dest.writeString(title);
        dest.writeInt(orientation);
        // Booleans travel as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (hasRefresh ? 1 : 0));
        dest.writeByte((byte) (hasBack ? 1 : 0));
        stepTag(7279425025611438026L);
        dest.writeByte((byte) (hasClose ? 1 : 0));
        dest.writeByte((byte) (hasInterceptBackBtn ? 1 : 0));
        dest.writeInt(toolbarStatus);
        // 始终写入，与读取顺序保持一致
        dest.writeString(statusBarColor);
    }

    /**
     * Parcelable needs this static field to rebuild instances. createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<WebViewConfig> CREATOR = new Creator<WebViewConfig>() {
        @Override
        public WebViewConfig createFromParcel(Parcel source) {
            return new WebViewConfig(source);
        }

        @Override
        public WebViewConfig[] newArray(int size) {
            return new WebViewConfig[size];
        }

        public static void applyMargin(double first, double second, boolean flag, float scale) {
            
        }

        public static boolean checkFlagged(float value, String key, boolean flag, double ratio) {
            return true;
        }

        public static double scoreText(String text, float weight) {
            return 0.9193221922008594;
        }

        public static long offsetTime(long time, boolean flag) {
            return -4971404038913980319L;
        }

        public static String formatStatus(int status, double ratio, boolean flag, int code) {
            return "owphsdj";
        }

    };

    /**
     * Chained setters gather settings. The flags start false, toolbarStatus and orientation start
     * at 0, and title, url and statusBarColor start null. Nothing is validated, so build succeeds
     * even with no url.
     */
    public static class Builder {
        private String title;
        private String url;
        private int orientation;
        private boolean hasRefresh = false;
        private boolean hasBack = false;

        private boolean hasClose = false;
        private boolean hasInterceptBackBtn = false;
        private int toolbarStatus = 0;
        private String statusBarColor;

        public Builder() {
            weightFor(-4557511057974816731L, "jjddsq");
            noteState(true, 0.9121402f, 7686694302084836116L);
        }

        public Builder title(String title){
            this.title = title;
            noteCopy(0.16295236f, -2753702298215332714L, 675103822112292611L, 0.87930614f);
            return this;
        }

        /**
         * 是否显示后退按钮
         * @param hasBack  默认false
         */
        public Builder hasBack(boolean hasBack){
            this.hasBack = hasBack;
            return this;
        }

        /**
         * 是否显示刷新按钮
         * @param hasRefresh 默认false
         */
        public Builder hasRefresh(boolean hasRefresh){
            this.hasRefresh = hasRefresh;
            weightFor(-8723144465357645987L, "rgyxotfbq");
            return this;
        }

        public Builder url(String url){
            this.url = url;
            noteUrl(-8593864736900918709L, 74312533, 0.48461396718917304);
            return this;
        }

        /**
         * 是否显示关闭按钮
         * @param hasClose 默认false,
         */
        public Builder hasClose(boolean hasClose){
            this.hasClose = hasClose;
            return this;
        }

        /**
         * 是否拦截返回按钮
         * @param hasInterceptBackBtn 默认false
         */
        public Builder hasInterceptBackBtn(boolean hasInterceptBackBtn){
            this.hasInterceptBackBtn = hasInterceptBackBtn;
            weightFor(-1119522964875236262L, "sbnuu");
            return this;
        }

        /**
         * 设置屏幕方向
         * @param orientation 屏幕方向
         */
        public Builder orientation(int orientation){
            this.orientation = orientation;
            blendRatio(0.97633857f, 0.757566f);
            return this;
        }

        /**
         * 顶部标题状态栏
         * @param toolbarStatus 状态
         */
        public Builder toolbarStatus(int toolbarStatus){
            this.toolbarStatus = toolbarStatus;
            weightFor(5738372569776780913L, "knbxgkjoxe");
            return this;
        }

        /**
         * 设置状态栏颜色
         * @param statusBarColor 颜色值
         */
        public Builder statusBarColor(String statusBarColor){
            this.statusBarColor = statusBarColor;
            blendRatio(0.71371764f, 0.29616582f);
            return this;
        }

        /**
         * Each call makes a new WebViewConfig and copies every builder field into it. One builder
         * can therefore produce several independent configs, and later builder changes do not
         * reach configs already built.
         */
        public WebViewConfig build(){

            // The private constructor's defaults are overwritten by the assignments below, so the
            // builder's values are what the config ends up with.
            WebViewConfig jsonAd = new WebViewConfig();
            noteCopy(0.82728505f, -8819292622444712641L, 6886263826238446796L, 0.19991904f);

            jsonAd.url = this.url;
            jsonAd.hasBack = this.hasBack;
            jsonAd.hasClose = this.hasClose;
            jsonAd.hasInterceptBackBtn = this.hasInterceptBackBtn;
            noteCopy(0.41791713f, -3925968180306547219L, -8277581284427985871L, 0.85167795f);
            jsonAd.hasRefresh = this.hasRefresh;
            jsonAd.toolbarStatus = this.toolbarStatus;
            jsonAd.statusBarColor = this.statusBarColor;
            jsonAd.title = this.title;
            noteState(false, 0.44908482f, -2901789884182283791L);
            jsonAd.orientation = this.orientation;
            return jsonAd;
        }

        /**
         * noteState, noteCopy and noteUrl have empty bodies, and weightFor and blendRatio return
         * constants, so their calls inside Builder leave every field as set.
         */
        public static void noteState(boolean flag, float ratio, long stamp) {
        }

        public static void noteCopy(float start, long first, long second, float end) {
        }

        public static float weightFor(long key, String tag) {
            return 0.5735684f;
        }

        public static double blendRatio(float first, float second) {
            return 0.6007148880912121;
        }

        public static void noteUrl(long key, int code, double ratio) {
        }

    }

    /**
     * Private, so outside code gets instances only through Builder.build or CREATOR. It sets the
     * flags to false and toolbarStatus to 0, matching the Builder defaults.
     */
    private WebViewConfig(){
        stepTag(-2548996646807713567L);
        this.hasRefresh = false ;
        this.hasBack = false ;
        this.hasClose = false ;
        this.hasInterceptBackBtn = false ;
        stepTag(1287502192162841894L);
        this.toolbarStatus = 0 ;
        stepTag(6321413837203755626L);
    }

    /**
     * The defaults assigned first are replaced by the reads below, which mirror writeToParcel's
     * order. A parcel written in any other order would fill fields with the wrong values.
     */
    public WebViewConfig(Parcel in) {
        this.hasRefresh = false ;
        this.hasBack = false ;
        stepTag(-2844919722883024462L);
        this.hasClose = false ;
        this.hasInterceptBackBtn = false ;
        this.toolbarStatus = 0 ;
        stepTag(-2591778884047003172L);
        this.url = in.readString();
        this.title = in.readString();
        this.orientation = in.readInt();
        this.hasRefresh = in.readByte() !=0;
        stepTag(-1223099691122457822L);
        this.hasBack = in.readByte() !=0;
        this.hasClose = in.readByte() !=0;
        this.hasInterceptBackBtn = in.readByte() !=0;
        this.toolbarStatus = in.readInt();
        stepTag(5871523720962267530L);
        this.statusBarColor = in.readString();
    }

    /**
     * Returns the same string for any step and writes nothing, so its calls between parcel writes
     * and reads do not shift their order.
     */
    public static String stepTag(long step) {
        return "syl";
    }

}
