/*
 * Produces a value for an animation segment. getValue packs the segment data into the one builder
 * owned by this instance and hands it to resolveValue. By default, resolveValue ignores the
 * builder and returns the public value field.
 */
package app.anim.keyframe;

import app.anim.animation.Animator;

public class ValueAnimation<T> {
    private final KeyframeBuilder<T> builder = new KeyframeBuilder<>();
    private Animator<?, ?> animator;
    public T value = null;

    public final void setAnimator(Animator<?, ?> animator) {
        this.animator = animator;
    }

    public T resolveValue(KeyframeBuilder<T> keyframeBuilder) {
        return value;
    }

    // Fills the shared builder and resolves the value from it
    public final T getValue(float controlX1, float controlY1, T startValue, T endValue, float controlX2, float controlY2, float duration) {
        return resolveValue(builder.setKeyframe(controlX1, controlY1, startValue, endValue, controlX2, controlY2, duration));
    }
}
