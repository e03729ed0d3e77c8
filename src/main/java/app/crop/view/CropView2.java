package app.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪用的图片视图: 图片居中完整显示, 可旋转; crop 取出视图中某一矩形下的那部分原图。
 * 裁剪框本身由叠在上面的 CropView 画出。
 */
public class CropView2 extends ImageView {

    private Bitmap bitmap;

    public CropView2(Context context) {
        this(context, null);
    }

    public CropView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // crop() undoes exactly this fit (min scale, centred), so changing the scale type breaks
        // cropping.
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * 显示一张图片; null 清空
     */
    public void setBitmap(Bitmap bitmap) {
        // A bitmap that is replaced, including one replaced by rotate, is not recycled here.
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 读入文件中的图片(按视图大小取样); null 或读不出时清空
     */
    public void setFilePath(String filePath) {
        if (filePath == null) {
            setBitmap(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size.
        options.inJustDecodeBounds = true;
        decode(filePath, options);
        // Before layout the view's size is 0, so the screen height sets the target.
        int target = Math.max(Math.max(getWidth(), getHeight()),
                getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles while half the current size still reaches the target. With 4000x3000 and target
        // 1920, sample becomes 2, so the result is 2000x1500.
        while (options.outWidth / (sample * 2) >= target || options.outHeight / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // A failed decode yields null, which clears the view.
        setBitmap(decode(filePath, options));
    }

    private static Bitmap decode(String filePath, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 图片按给定角度(顺时针)旋转
     */
    public void rotate(int degrees) {
        // A negative angle rotates counter-clockwise. -90 is not a multiple of 360, so it still
        // rotates.
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The bitmap is replaced by the rotated copy. At 90° the width and height swap, and later
        // crops map onto this copy.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * 视图坐标中的 frameRect 所盖住的那部分原图; 没有图片或不相交时返回 null
     */
    public Bitmap crop(Rect frameRect) {
        if (bitmap == null || frameRect == null) {
            return null;
        }
        RectF area = new RectF(frameRect);
        Matrix inverse = new Matrix();
        // Before layout the inverse stays the identity, so frameRect is read as bitmap pixels.
        if (getWidth() > 0 && getHeight() > 0) {
            // For a 1080x1920 view and a 2000x1500 image, scale = min(0.54, 1.28) = 0.54. The
            // image shows as 1080x810, offset 555 px down.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            Matrix shown = new Matrix();
            shown.postScale(scale, scale);
            shown.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                    (getHeight() - bitmap.getHeight() * scale) / 2f);
            shown.invert(inverse);
        }
        inverse.mapRect(area);
        Rect bounds = new Rect(Math.round(area.left), Math.round(area.top), Math.round(area.right), Math.round(area.bottom));
        // The area is clipped to the bitmap. null is returned if nothing overlaps or the clip is
        // empty.
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || bounds.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}
