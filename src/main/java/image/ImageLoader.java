package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.ServerSetting;

/**
 * Loads a picture into an ImageView: with(...).load(source).apply(options).into(view). A source is a
 * drawable id, a Bitmap, a File, a file path or content Uri, or an http(s) URL (fetched off the main
 * thread, through ServerSetting's host). Until the picture is there the placeholder shows; when it
 * can't be had, the error drawable (or the placeholder) stays. A Drawable source is shown as it is;
 * asBitmap().load(url).into(target) hands the bitmap to a notification target instead of a view.
 */
public final class ImageLoader {

    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private ImageOptions defaults = new ImageOptions();

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(view.getContext());
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(fragment.getContext());
    }

    public ImageLoader setDefaultRequestOptions(ImageOptions options) {
        if (options != null) {
            defaults = options;
        }
        return this;
    }

    public ImageLoader applyDefaultRequestOptions(ImageOptions options) {
        return setDefaultRequestOptions(options);
    }

    /** Requests load bitmaps already; kept for the callers that ask for one. */
    public ImageLoader asBitmap() {
        return this;
    }

    public Request load(Object source) {
        return new Request(source, defaults);
    }

    /** One picture to show. */
    public final class Request {
        private final Object source;
        private ImageOptions options;

        Request(Object source, ImageOptions options) {
            this.source = source;
            this.options = options;
        }

        public Request apply(ImageOptions options) {
            if (options != null) {
                this.options = options;
            }
            return this;
        }

        public void into(final ImageView view) {
            if (view == null) {
                return;
            }
            options.applyScale(view);
            view.setTag(null);
            if (source instanceof Integer) {
                view.setImageResource((Integer) source);
                return;
            }
            if (source instanceof android.graphics.drawable.Drawable) {
                view.setImageDrawable((android.graphics.drawable.Drawable) source);
                return;
            }
            if (source instanceof Bitmap) {
                view.setImageBitmap(options.apply((Bitmap) source));
                return;
            }
            if (options.placeholderResId != 0) {
                view.setImageResource(options.placeholderResId);
            }
            String text = source instanceof File ? ((File) source).getAbsolutePath()
                    : source == null ? null : source.toString();
            if (text == null || text.isEmpty()) {
                showError(view);
                return;
            }
            if (text.startsWith("http://") || text.startsWith("https://")) {
                final String url = ServerSetting.host(text);
                view.setTag(url);
                NETWORK.execute(() -> {
                    Bitmap bitmap = options.apply(fetch(url));
                    MAIN.post(() -> {
                        if (url.equals(view.getTag())) {
                            if (bitmap != null) {
                                view.setImageBitmap(bitmap);
                            } else {
                                showError(view);
                            }
                        }
                    });
                });
                return;
            }
            Bitmap bitmap = options.apply(decodeLocal(text));
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                showError(view);
            }
        }

        /** Hands the bitmap to the target on the main thread (null when it can't be had). */
        public void into(final imagetarget.NativeHandler target) {
            if (target == null) {
                return;
            }
            if (source instanceof Bitmap) {
                target.onBitmapReady(options.apply((Bitmap) source));
                return;
            }
            final String text = source == null ? "" : source.toString();
            NETWORK.execute(() -> {
                Bitmap bitmap = text.startsWith("http://") || text.startsWith("https://")
                        ? fetch(ServerSetting.host(text)) : decodeLocal(text);
                Bitmap shown = options.apply(bitmap);
                MAIN.post(() -> target.onBitmapReady(shown));
            });
        }

        /** This loader keeps no cache, so there is nothing to load ahead. */
        public void preload() {
        }

        private Bitmap decodeLocal(String text) {
            try {
                if (text.startsWith("content://") || text.startsWith("file://")) {
                    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
                        return BitmapFactory.decodeStream(in);
                    }
                }
                return BitmapFactory.decodeFile(text);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        private void showError(ImageView view) {
            if (options.errorResId != 0) {
                view.setImageResource(options.errorResId);
            }
        }
    }

    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
