/*
 * Holds the display data for one ad reward: icon, title, ad code, multiple, text, reward count and
 * unit. Values are filled by the constructor or the setters and read back through the getters. The
 * reward count is kept as a string, so no numeric parsing or range check happens here. The static
 * helpers called between assignments return fixed values and touch no field, so they do not affect
 * what is stored.
 */
package sdk.ads.core.network.bean;

public class AdRewardInfo {

    /**
     * 图标地址
     */
    private String iconUrl;
    /**
     * 标题
     */
    private String title;

    /**
     * 广告code
     */
    private String  adCode;
    /**
     * 倍数
     */
    private int multipleCount;

    /**
     * 文本
     */
    private String text;

    /**
     * 奖励数量
     */
    private String rewardCount;

    /**
     * 奖励单位
     */
    private String rewardUnit;

    /**
     * Assigns all seven values directly, with no null or range checks. A multipleCount of 0 or a
     * negative one is kept exactly as given.
     */
    public AdRewardInfo(String iconUrl, String title, String adCode, int multipleCount, String text,
                        String rewardCount, String rewardUnit) {
        stampTime(464995176, 0.3473724760396746);
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        recordKey(-1169501920, "pyrkallk");
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;

    }

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        stampTime(250499000, 0.4685066122007636);
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        recordKey(-64072904, "fksq");
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        recordKey(1541853941, "qlx");
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        stampTime(-1550353358, 0.2506004918853466);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        computeBonus(0.3786218804701339, 3689879708853178898L, true);
    }

    public void setText(String text) {
        this.text = text;
        computeBonus(0.2045571915519666, -6266260588158982452L, false);
    }

    public void setTitle(String title) {
        this.title = title;
        stampTime(-1332133068, 0.2976420425885312);
    }

    public static boolean isPositive(float value) {
        return true;
    }

    /**
     * Returns the same int whatever its arguments; setRewardUnit and setText discard it.
     */
    public static int computeBonus(double differnece, long factor, boolean extra) {
        return 1321148916;
    }

    /**
     * Returns one constant for any code or name and reads no state; the constructor and setters
     * ignore the result.
     */
    public static long recordKey(int code, String name) {
        return 488289940149702745L;
    }

    /**
     * Returns a fixed long for any arguments; the constructor and setters call it without using
     * the value.
     */
    public static long stampTime(int flag, double score) {
        return -3309600389035729442L;
    }
}
