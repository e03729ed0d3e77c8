package vch.qqf.common.utils;

import android.animation.ValueAnimator;

import java.lang.reflect.Field;

/**
 * 动画工具：系统“动画时长缩放”被关掉（0）时，属性动画会瞬间结束；把缩放恢复为 1。
 */
public class AnimationUtil {

    public static void fixDurationScale() {
        try {
            // Reflects on a non-public field. Any failure, such as the field being absent, is
            // swallowed and nothing changes.
            Field field = ValueAnimator.class.getDeclaredField("sDurationScale");
            field.setAccessible(true);
            // Only a scale of 0 is reset. Any other scale the user chose is kept.
            if (field.getFloat(null) == 0f) {
                field.setFloat(null, 1f);
            }
        } catch (Throwable ignored) {
        }
    }
}
