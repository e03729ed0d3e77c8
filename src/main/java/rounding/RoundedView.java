package rounding;

/**
 * 可设置圆角的视图。
 */
public interface RoundedView {

    /**
     * Gives all four corners the same radius.
     */
    void setCornerRadius(float radius);

    /**
     * Corners go clockwise from top left, the order ShapeDelegate stores them in.
     */
    void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft);
}
