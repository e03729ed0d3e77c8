/*
 * Carries what a reward dialog shows: a title, an ad code, body text, a reward count and unit as
 * strings, and an integer multiplier. All six values come in through the constructor, and each can
 * be replaced by its setter.
 */
package sdk.ads.core.network.bean;

public class  RewardDialogInfo {

    private String title; //对话框标题
    private String adCode;  //广告代码
    private String text;
    /**
     * Kept as a String rather than a number, so it is shown as given, and any arithmetic on it
     * needs parsing by the caller.
     */
    private String rewardCount;
    private String rewardUnit;
    private int multipleCount;

    /**
     * Argument order differs from the field order: multipleCount comes third, between adCode and
     * text. Five of the six parameters are Strings, so swapping two of them compiles without
     * error.
     */
    public RewardDialogInfo(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        logDialogText(0.73403555F);
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        computeDialogScore(-3769330232871168743L, 0.9288128602501394, -586611632, -1012392880439097424L);
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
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
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        logDialogText(0.857422F);
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
        logDialogText(0.71106535F);
    }

    public void setTitle(String title) {
        this.title = title;
        logDialogText(0.7093958F);
    }

    public static int computeDialogScore(long rewardCount, double multipleCount, int title, long length) {
        return 1544343556;
    }

    public static String logDialogText(float delay) {
        return "";
    }
}
