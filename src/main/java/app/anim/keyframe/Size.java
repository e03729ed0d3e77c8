/*
 * Mutable width and height pair that defaults to 1x1. toString prints the width, an x, then the
 * height, as in 2.0x3.0.
 */
package app.anim.keyframe;

public class Size {
    private float width, height;

    public Size() {
        this(1f, 1f);
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getWidth() + "x" + getHeight();
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSameSize(float width, float height) {
        // Exact float comparison, so 1.0f and 1.0000001f count as different sizes.
        return this.width == width && this.height == height;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }
}
