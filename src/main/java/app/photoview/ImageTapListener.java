/*
 * Callback receiving the tapped ImageView, without any tap coordinates.
 */
package app.photoview;

import android.widget.ImageView;

public interface ImageTapListener {

	void onImageTap(ImageView view);
}
