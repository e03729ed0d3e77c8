/*
 * Callback receiving a new scale factor and the focus point's x and y.
 */
package app.photoview;

public interface ScaleChangeListener {

	void onScaleChange(float scaleFactor, float focusX, float focusY);
}
