/*
 * Loads a URL into an ImageView through the image library's with, load, apply and into chain,
 * using ImageOptions set to the default disk cache strategy. alwaysFalse returns a constant that
 * is ignored.
 */
package app.util5;

import android.content.Context;
import android.widget.ImageView;

import imagecache.CacheStrategy;
import image.ImageOptions;

public class ImageLoader {
    public static void loadImage(Context context, ImageView imageView, String url) {
        ImageOptions options;
        options = new ImageOptions();
        alwaysFalse();
        options.diskCacheStrategy(CacheStrategy.DEFAULT);
        image.ImageLoader.with(context).load(url).apply(options).into(imageView);
    }

    public static boolean alwaysFalse() {
        return false;
    }
}
