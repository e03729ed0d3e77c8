package image;

import android.widget.ImageView;

/**
 * How ImageLoader shows a picture: the drawable shown while it loads (placeholder), the one shown
 * when it can't be had (error) and whether it fills the view, cropped at the centre.
 */
public class ImageOptions {
    int placeholderResId;
    int errorResId;
    boolean centerCrop;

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

    public ImageOptions centerCrop() {
        centerCrop = true;
        return this;
    }

    void applyScale(ImageView view) {
        if (centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
