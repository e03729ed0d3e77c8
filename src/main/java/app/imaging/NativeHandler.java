package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

import app.bitmaps.BitmapStore;

/**
 * 图片变换：把位图居中裁剪并缩放到目标尺寸（填满，多出的部分裁掉），子类在此结果上继续处理。
 * updateDiskCacheKey 写入区分不同变换的缓存键。
 */
public abstract class NativeHandler {

    /**
     * Subclasses write bytes that tell their output apart, so results of different transforms are
     * not cached under the same key.
     */
    public abstract void updateDiskCacheKey(MessageDigest messageDigest);

    public Bitmap transform(BitmapStore pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A non-positive target or an already matching size returns the input bitmap itself, not a
        // copy.
        if (outWidth <= 0 || outHeight <= 0 || (width == outWidth && height == outHeight)) {
            return toTransform;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        // Compares the aspect ratios without division. The wider side is scaled to fill and
        // centred, and its overflow is cropped. Example: 200x100 into 100x100 gives scale 1.0 and
        // dx = (100 - 200) * 0.5 = -50, so 50 px are cut from each side.
        if (width * outHeight > outWidth * height) {
            scale = (float) outHeight / height;
            dx = (outWidth - width * scale) * 0.5f;
        } else {
            scale = (float) outWidth / width;
            dy = (outHeight - height * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The offset is rounded to whole pixels before drawing.
        matrix.postTranslate(Math.round(dx), Math.round(dy));
        // A bitmap can report no config; ARGB_8888 is used then.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool != null ? pool.obtain(outWidth, outHeight, config) : null;
        // The pool may be absent or have no matching bitmap; a new one is created then.
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, config);
        }
        Canvas canvas = new Canvas(result);
        // Filtering smooths the scaled pixels.
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
