package imagecompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shrinks pictures the way a phone camera's output is usually shrunk before an upload: the long
 * side is sampled down by a power of two chosen from the picture's shape and size, the EXIF turn
 * of a JPEG is applied, and the result is written as a JPEG. Pictures at or below the ignore size,
 * and those the filter refuses, are handed back as they are.
 */
public class Compressor {
    /**
     * One thread shared by every Compressor, so files are compressed one at a time, in the order
     * queued.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * JPEG quality on the 0 to 100 scale.
     */
    private static final int QUALITY = 60;

    private final Builder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Compressor(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        // Each file gets its own onStart and then one onSuccess or onError; there is no call for
        // the batch as a whole.
        for (final File source : builder.files) {
            // Posted before the work is queued, so it reaches the listener ahead of that file's
            // result.
            handler.post(() -> {
                if (builder.listener != null) {
                    builder.listener.onStart();
                }
            });
            EXECUTOR.execute(() -> {
                try {
                    File result = compressOrKeep(source);
                    handler.post(() -> {
                        if (builder.listener != null) {
                            builder.listener.onSuccess(result);
                        }
                    });
                } catch (Throwable e) {
                    handler.post(() -> {
                        if (builder.listener != null) {
                            builder.listener.onError(e);
                        }
                    });
                }
            });
        }
    }

    private File compressOrKeep(File source) throws IOException {
        String path = source.getAbsolutePath();
        // The filter runs before the existence check, so a refused path comes back even if the
        // file is missing.
        if (builder.filter != null && !builder.filter.apply(path)) {
            return source;
        }
        if (!source.exists()) {
            throw new IOException("no such file: " + path);
        }
        // With the default of 100, files of 102400 bytes or less come back unchanged; ignoreBy(0)
        // lets any non-empty file be compressed.
        if (source.length() <= builder.ignoreKb * 1024L) {
            return source;
        }
        return compress(source, targetFile(source));
    }

    private File targetFile(File source) {
        String dir = builder.targetDir;
        // With no target directory, output goes to compress_cache under the app's cache dir.
        if (TextUtils.isEmpty(dir)) {
            File cache = new File(builder.context.getCacheDir(), "compress_cache");
            dir = cache.getAbsolutePath();
        }
        File folder = new File(dir);
        // The result is not checked; if the folder is missing, opening the output fails and
        // reaches onError.
        folder.mkdirs();
        String name = null;
        if (builder.renameListener != null) {
            name = builder.renameListener.rename(source.getAbsolutePath());
        }
        if (TextUtils.isEmpty(name)) {
            // A null or empty name from the rename listener falls back to the current millis, a
            // number from 0 to 999 and ".jpg".
            name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
        }
        return new File(folder, name);
    }

    /**
     * Examples: 4000x3000 gives 2; 1920x1080 gives 1; 12000x9000 gives 9, which BitmapFactory
     * rounds down to 8; 2000x10000 gives 2.
     */
    static int sampleSize(int width, int height) {
        // Odd sides are rounded up to even before the ratio is taken.
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;
        // The ratio is short side over long side, so it is never above 1; 0.5625 is the 16:9
        // shape.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // For long, thin pictures: 1000x4000 gives ceil(4000 / 5120) = 1.
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private File compress(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        decode(source, options);
        // A file that is not a picture has no size, so it ends in onError.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + source.getAbsolutePath());
        }
        // Keeps the sample size at 1 or more.
        options.inSampleSize = Math.max(1, sampleSize(options.outWidth, options.outHeight));
        options.inJustDecodeBounds = false;
        // decode opens the file again, because the first stream has already been read.
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source.getAbsolutePath());
        }
        // EXIF is read from the source, because the JPEG that Bitmap.compress writes carries none,
        // so the turn must go into the pixels.
        int degree = exifDegree(source);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Turns of 90 and 270 swap the width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            // Always JPEG at QUALITY, whatever name the rename listener gives the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        // The bitmap is not used after writing, so its pixel memory is freed now.
        bitmap.recycle();
        return target;
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int exifDegree(File source) {
        try (InputStream in = new FileInputStream(source)) {
            int orientation = new ExifInterface(in)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored orientations and a missing tag are left unturned.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // Unreadable EXIF counts as upright instead of failing the compression.
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;
        private int ignoreKb = 100;
        private CompressFilter filter;
        private CompressListener listener;
        private RenameListener renameListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            // A file added twice is compressed twice.
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(CompressListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRenameListener(RenameListener renameListener) {
            this.renameListener = renameListener;
            return this;
        }

        /**
         * Every call makes a new run over all files loaded so far.
         */
        public void launch() {
            new Compressor(this).launch();
        }
    }
}
