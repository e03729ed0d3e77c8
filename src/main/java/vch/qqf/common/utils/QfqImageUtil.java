package vch.qqf.common.utils;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

import vch.qqf.common.loader.QfqImageLoader;

/**
 * 图片加载入口：交给 init 注册的加载器；没有加载器时本地文件直接解码显示。
 */
public class QfqImageUtil {

    private static QfqImageLoader loader;

    public static void init(QfqImageLoader imageLoader) {
        loader = imageLoader;
    }

    public static void load(ImageView imageView, String url) {
        load(imageView, url, 0, 0, 0, 0);
    }

    public static void load(ImageView imageView, String url, int width, int height, int placeholder, int errorPlaceholder) {
        if (imageView == null) {
            return;
        }
        if (loader != null) {
            // cornerRadius is always 0 here. errorPlaceholder is passed as the loader's secondary
            // placeholder.
            loader.load(imageView, url, width, height, 0, placeholder, errorPlaceholder);
            return;
        }
        // Without a loader only a local file path is shown. A URL or a missing file falls back to
        // a placeholder, the error placeholder first.
        if (url != null && new File(url).isFile()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(url));
        } else if (errorPlaceholder != 0 || placeholder != 0) {
            // When both placeholders are 0 the view keeps its current image.
            imageView.setImageResource(errorPlaceholder != 0 ? errorPlaceholder : placeholder);
        }
    }
}
