package vch.qqf.common.loader;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

/**
 * 图片加载器，由应用注册给 QfqImageUtil。
 */
public interface QfqImageLoader {

    void load(ImageView imageView, Drawable resource);

    void load(ImageView imageView, int resId);

    void preload(Context context, String url, int cornerRadius);

    /**
     * QfqImageUtil always passes 0 as cornerRadius, and passes its error placeholder as
     * secondaryPlaceholder.
     */
    void load(ImageView imageView, String url, int width, int height, int cornerRadius,
              int placeholder, int secondaryPlaceholder);

    /**
     * Targets a view inside a notification's RemoteViews instead of an ImageView.
     */
    void load(Context context, int id, Notification notification, RemoteViews remoteViews,
              int remoteViewId, String url);
}
