/*
 * Stateless static helpers whose scale and timeout results are constants unaffected by their
 * arguments.
 */
package app.ad.feed;

/**
 * 功能概述
 * 返回固定值的静态辅助方法。
 */
public final class TimingUtils {

    public static float scaleRatio(float x, float y, String tag) {
        return 0.9138267f;
    }

    public static long defaultTimeout() {
        return -614247470895258603L;
    }
}
