/*
 * Callback receiving the tapped ImageView and the tap's x and y values.
 */
package app.photoview;

import android.widget.ImageView;

public interface PhotoTapListener {

	void onPhotoTap(ImageView view, float x, float y);
}
