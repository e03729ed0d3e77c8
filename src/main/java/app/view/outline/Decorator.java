/*
 * Hooks for shaping a view: layout bounds, before-draw and after-draw steps, and corner radius.
 */
package app.view.outline;

import android.graphics.Canvas;

public interface Decorator {
    void onLayout(int left, int top, int right, int bottom);
    void beforeDraw(Canvas canvas);
    void afterDraw(Canvas canvas);
    void setCornerRadius(float newCornerRadius);
}
