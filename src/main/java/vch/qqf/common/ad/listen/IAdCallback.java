package vch.qqf.common.ad.listen;

/**
 * 广告回调。
 */
public interface IAdCallback {

    /** 视频类广告：onResponse 报告结果（成功时带实际展示的广告位），其余为展示、跳过、点击事件 */
    interface IVideoCallback {

        /**
         * Only onResponse must be implemented; the show, skip and click events have empty
         * defaults.
         */
        void onResponse(boolean success, String adCodeId);

        default void onVideoShow(String adCodeId) {
        }

        default void onVideoSkip() {
        }

        default void onAdVideoBarClick() {
        }
    }

    /** 插屏全屏广告 */
    interface IInteractionAdCallback {

        /**
         * Only onResponse must be implemented; the other events have empty defaults.
         */
        void onResponse(boolean success, String adCodeId);

        default void onAdShow(String adCodeId) {
        }

        default void onAdClicked() {
        }

        default void onSkip() {
        }
    }
}
