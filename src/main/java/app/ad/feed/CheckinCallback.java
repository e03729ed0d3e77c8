/*
 * Adds one argument-free onVideoShow hook on top of ActionRouter.
 */
package app.ad.feed;

public interface CheckinCallback extends ActionRouter {
    void onVideoShow(); // 视频显示
}
