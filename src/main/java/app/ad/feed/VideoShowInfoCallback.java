/*
 * Adds an onVideoShow hook carrying one descriptive string on top of ActionRouter.
 */
package app.ad.feed;

public interface VideoShowInfoCallback extends ActionRouter {
    void onVideoShow(String desc); // 视频显示
}
