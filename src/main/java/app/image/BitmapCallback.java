/*
 * Callback receiving a loaded bitmap together with its list of PhotoInfo entries.
 */
package app.image;

import android.graphics.Bitmap;

import java.util.List;

import app.photo.PhotoInfo;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, List<PhotoInfo> photoList);
}
