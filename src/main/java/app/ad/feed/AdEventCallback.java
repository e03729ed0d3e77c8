package app.ad.feed;

/**
 * 功能概述
 * 广告事件回调接口
 * */
public interface AdEventCallback {

    void onAdShow(String adCode);  // 广告展示回调
    void onAdClicked();    // 广告点击回调
    void onSkip();         // 跳过广告回调
 	/**
 	 * Reports the outcome. jpData arrives whether isSuccess is true or false.
 	 */
 	void onResponse(boolean isSuccess, String jpData);
}
