/*
 * Loads images for the common loader interface through the image library, using drawables,
 * resource ids or URLs. Each URL method builds an options object step by step from its arguments
 * and applies it before loading. Notification images are loaded as bitmaps into a handler that
 * updates RemoteViews.
 */
package ads.loader.impl;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import imagetarget.NativeHandler;

import image.ImageLoader;
import image.ImageOptions;

import imagecache.CacheStrategy;

import app.device2.RoundedCornersTransformation;

import vch.qqf.common.loader.QfqImageLoader;

public class ImageLoaderImpl implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, Drawable resource) {
        ImageLoader.with(imageView).load(resource).into(imageView);
    }

    @Override
    public void load(ImageView imageView, int resId) {
        ImageLoader.with(imageView).load(resId).into(imageView);
    }

    @Override
    public void preload(Context context, String url, int cornerRadius) {
        // Preloaded images are kept in the memory cache and all disk cache levels, and are
        // center-cropped.
        ImageOptions options = new ImageOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(CacheStrategy.ALL)
                .centerCrop();

        if (cornerRadius > 0) {
            options = options.override(cornerRadius, cornerRadius);
        }

        ImageLoader.with(context)
                .load(url)
                .apply(options)
                .preload();
    }

    @Override
    public void load(ImageView imageView, String url, int width, int height, int cornerRadius,
                     int placeholder, int secondaryPlaceholder) {
        ImageOptions options = new ImageOptions()
                .diskCacheStrategy(CacheStrategy.ALL);

        // An ImageView with no max size reports Integer.MAX_VALUE, so only real, positive bounds
        // are used as the target size.
        if (imageView.getMaxWidth() > 0 && imageView.getMaxHeight() > 0
                && imageView.getMaxWidth() != Integer.MAX_VALUE && imageView.getMaxHeight() != Integer.MAX_VALUE) {
            options = options.override(imageView.getMaxWidth(), imageView.getMaxHeight());
        }

        // This is set after the max-size bounds, so when both apply the explicit width and height
        // are the later override; for example, max 200×200 with 100×50 passed gives a last
        // override of 100×50.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }

        // The transformation takes the view's context, so the radius is applied to each image
        // loaded through these options.
        if (cornerRadius > 0) {
            options = options.transform(new RoundedCornersTransformation(imageView.getContext(), cornerRadius));
        }

        // Zero means no resource for either placeholder argument.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }

        if (secondaryPlaceholder != 0) {
            options = options.placeholder(secondaryPlaceholder);
        }

        ImageLoader.with(imageView).load(url).apply(options).into(imageView);
    }

    @Override
    public void load(Context context, @NonNull int id, @NonNull Notification notification, @NonNull RemoteViews remoteViews,
                     @IdRes @NonNull int remoteViewId, @NonNull String url) {
        // The URL is decoded as a bitmap, and the handler gets the view id, RemoteViews,
        // notification and id it needs to place the image.
        ImageLoader.with(context).asBitmap().load(url).into(new NativeHandler(context, remoteViewId, remoteViews, notification, id));
    }
}
