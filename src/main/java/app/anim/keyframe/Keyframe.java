/*
 * Describes one animation segment: start and end values at start and end frames, an optional
 * interpolator and two optional control points. With a TimelineSpec, the frames become 0..1
 * progress along that timeline, computed on first use and cached. Without one, the segment covers
 * all of 0..1. Numeric values are unboxed lazily, and a fixed marker number in each cache field
 * means not computed yet.
 */
package app.anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import app.anim.model.TimelineSpec;

/**
 * 关键帧
 * <p>
 * 起始帧frame与值V
 * 结束帧frame与值V
 * 插值器
 * 以及可选参数：控制点1，控制点2
 * <p>
 * 帧frame由TimelineSpec决定
 */
public class Keyframe<T> {

    private final TimelineSpec spec;

    public final T startValue;
    public T endValue;
    public final float startFrame;
    /**
     * Mutable, but once getEndProgress has cached its result, later changes here are ignored.
     */
    public Float endFrame;
    public final Interpolator interpolator;
    /**
     * control point
     */
    public PointF controlPoint1 = null, controlPoint2 = null;

    private float startValueFloat = -3.9876458E06F;
    private float endValueFloat = -3.9876458E06F;
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE, the smallest positive float, marks a progress value as not computed.
     */
    private float startProgress = Float.MIN_VALUE;// 起始时进度
    private float endProgress = Float.MIN_VALUE;// 结束时进度

    /**
     * Constant keyframe: equal start and end values, frames from Float.MIN_VALUE to
     * Float.MAX_VALUE and no interpolator, so isLinear is true.
     */
    public Keyframe(T startValue) {
        this.spec = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
        this.interpolator = null;
    }

    public Keyframe(TimelineSpec spec,
                    T startValue, T endValue,
                    Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.spec = spec;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.interpolator = interpolator;
    }

    public boolean isLinear() {
        return interpolator == null;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3.9876458E06F) {
            // Unboxes a Float; a value of another type throws ClassCastException, and null throws
            // NullPointerException.
            endValueFloat = (float) endValue;
        }
        return endValueFloat;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = (int) endValue;
        }
        return endValueInt;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3.9876458E06F) {
            startValueFloat = (float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (int) startValue;
        }
        return startValueInt;
    }

    /**
     * @return 计算出起始时的进度
     */
    public float getStartProgress() {
        if (spec == null) {
            return 0;
        } else {
            if (startProgress == Float.MIN_VALUE) {
                // Example: a spec starting at frame 0 with duration 100 and startFrame 25 gives
                // 0.25. A zero duration yields Infinity or NaN, not an exception.
                startProgress = (startFrame - spec.getStartFrame()) / spec.getDuration();
            }
            return startProgress;
        }
    }

    /**
     * @return 计算出结束时的进度
     */
    public float getEndProgress() {
        if (spec == null) {
            return 1;
        } else {
            if (endProgress == Float.MIN_VALUE) {
                // A null end frame means the segment runs to the end of the timeline.
                if (endFrame == null) {
                    endProgress = 1;
                } else {
                    // Continuing the example, endFrame 75 gives 0.25 + 50/100 = 0.75.
                    endProgress = getStartProgress() + (endFrame - startFrame) / spec.getDuration();
                }
            }
            return endProgress;
        }
    }

    public boolean containsFrame(float frame) {
        // Compares against progress values, not frames, over [start, end): with 0.25..0.75, 0.75
        // itself is excluded.
        return (frame >= getStartProgress() && frame < getEndProgress());
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
