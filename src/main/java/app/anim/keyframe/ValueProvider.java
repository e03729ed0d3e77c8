/*
 * Computes a value of type T from a filled KeyframeBuilder.
 */
package app.anim.keyframe;

public interface ValueProvider<T> {
    T computeValue(KeyframeBuilder<T> keyframeBuilder);
}
