package shape;

/**
 * 圆角外形：统一圆角或四个角分别设置。
 */
public interface ActionRouter {

    void setCornerRadius(float radius);

    /**
     * Per-corner radii are optional: the default body ignores them, so only the single radius must
     * be implemented.
     */
    default void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
    }
}
