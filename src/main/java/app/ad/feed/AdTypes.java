package app.ad.feed;

/**
 * 功能概述
 * 定义广告类型常量集合。
 * 用于统一标记具体的广告业务场景（信息流、开屏等）。
 */
public interface AdTypes {
    /**
     * These are plain ints, so any int is accepted where a type is expected, not only 1 to 5.
     */
    interface AdType {
        int TYPE_INTERSTITIAL = 1;  // 插屏
        int TYPE_BANNER = 2;        // 横幅
        int TYPE_FEED = 3;          // 信息流
        int TYPE_VIDEO = 4;         // 视频
        int TYPE_SPLASH = 5;        // 开屏
    }
}
