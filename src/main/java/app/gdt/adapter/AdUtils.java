/*
 * Provides helpers for the ad adapter: a fixed video playback option, a readiness check for a
 * loaded ad object, and screen-metric conversions. The readiness check runs the ad's validity test
 * on the shared pool in ThreadUtils and waits at most 500 ms. A null or invalid ad, a null result,
 * a timeout or any exception all become NOT_READY, so callers get a non-null status. The remaining
 * static methods ignore their arguments, return constants or do nothing, and do not affect any
 * result.
 */
package app.gdt.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * 广告SDK相关工具类
 */
public class AdUtils {

    /**
     * 获取优量汇视频配置
     *
     * @return 优量汇视频配置
     */
    public static VideoOption buildVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        trackEvent(false, 0.21311909f, -380179363186372710L);
        // 设置自动播放策略
        builder.setAutoPlayPolicy(1);
        // 设置自动播放是否静音
        builder.setAutoPlayMuted(true);
        // 详情页是否静音
        builder.setDetailPageMuted(false);
        builder.setEnableDetailPage(true);
        // 是否允许用户控制播放
        trackEvent(false, 0.7610384f, 4707957340016991335L);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * 判断广告是否准备就绪
     *
     * @param ladi 广告数据对象
     * @return 广告是否准备就绪
     */
    public static MediationConstant.AdIsReadyStatus checkAdReady(LADI ladi) {
        Callable<MediationConstant.AdIsReadyStatus> task = () -> {
            if (ladi != null && ladi.isValid()) {
                getFlag(0.31475365f, 397682570175930433L);
                return MediationConstant.AdIsReadyStatus.AD_IS_READY;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        };
        MediationConstant.AdIsReadyStatus status;
        try {
            // Submission happens inside the try, so a pool rejection returns NOT_READY.
            Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.submit(task);
            // This blocks the calling thread for up to 500 ms. On timeout, get throws
            // TimeoutException and the catch below returns NOT_READY. The task is not cancelled,
            // so a late answer from the pool is simply discarded.
            status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                trackEvent(true, 0.24782175f, -1702655019420247312L);
                return status;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        } catch (Exception e) {
            getVolume(false, 543939149, 3034746833215235447L, -6591457544780891849L);
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    /**
     * 获取屏幕宽度
     *
     * @param context 上下文对象
     * @return 设备宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // The width in pixels comes from the resources' current display metrics, so the value
        // follows whatever configuration those resources reflect.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp转px
     *
     * @param context 上下文对象
     * @param dpValue dp尺寸
     * @return px尺寸
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28. For negative
        // input the cast truncates toward zero instead: -27.5 + 0.5 gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float fetchRate(boolean s) {
        return 0.51628083f;
    }

    public static void trackEvent(boolean s, float f, long l) {
    }

    public static int getFlag(float f, long fl) {
        return -1741641240;
    }

    public static float getVolume(boolean b, int i, long l, long fl) {
        return 0.120266795f;
    }
}
