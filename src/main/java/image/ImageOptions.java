package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.bitmaps.BitmapStore;
import app.imaging.NativeHandler;

/**
 * How ImageLoader shows a picture: the drawable shown while it loads (placeholder), the one shown
 * when it can't be had (error), whether it fills the view, cropped at the centre, and the size and
 * transformation (e.g. rounded corners) a loaded bitmap gets.
 */
public class ImageOptions {
    /**
     * A value of 0 means no drawable; ImageLoader checks for it before using one.
     */
    int placeholderResId;
    int errorResId;
    boolean centerCrop;
    /**
     * A value of 0 or less keeps the bitmap's own size on that side.
     */
    int overrideWidth;
    int overrideHeight;
    NativeHandler transformation;

    public ImageOptions placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public ImageOptions error(int resId) {
        errorResId = resId;
        return this;
    }

    /** How the picture may be cached; this loader keeps no disk cache, so every strategy loads alike. */
    public ImageOptions diskCacheStrategy(imagecache.CacheStrategy strategy) {
        return this;
    }

    /** This loader keeps no memory cache, so the flag changes nothing. */
    public ImageOptions skipMemoryCache(boolean skip) {
        return this;
    }

    /**
     * The sides are set independently: override(200, 0) on an 800x600 bitmap gives 200x600, not
     * 200x150.
     */
    public ImageOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public ImageOptions transform(NativeHandler transformation) {
        this.transformation = transformation;
        return this;
    }

    /** The loaded bitmap at the override size, through the transformation if there is one. */
    Bitmap apply(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = overrideWidth > 0 ? overrideWidth : bitmap.getWidth();
        int height = overrideHeight > 0 ? overrideHeight : bitmap.getHeight();
        if (transformation != null) {
            // With a transformation, it gets the target size and does its own sizing; nothing is
            // scaled here.
            return transformation.transform(new BitmapStore(), bitmap, width, height);
        }
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            // Filtering on, for smoother scaling.
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    public ImageOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    void applyScale(ImageView view) {
        // Only the view's scale type changes; the bitmap itself is not cropped. Without the flag
        // the view keeps its own scale type.
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
