/*
 * Mutable holder for one segment's first control point, start and end values, second control point
 * and duration. setKeyframe overwrites every field at once and returns the same builder, so calls
 * can be chained.
 */
package app.anim.keyframe;

public class KeyframeBuilder<T> {
    private T startValue, endValue;
    private float startX, startY, endX, endY, duration;

    public KeyframeBuilder<T> setKeyframe(float controlX1, float controlY1,
                                          T startValue, T endValue,
                                          float controlX2, float controlY2,
                                          float duration) {
        this.startX = controlX1;
        this.startY = controlY1;
        this.startValue = startValue;
        this.endValue = endValue;
        this.endX = controlX2;
        this.endY = controlY2;
        this.duration = duration;
        return this;
    }
}
