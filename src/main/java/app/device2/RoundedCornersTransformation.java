/*
 * Makes a rounded-corner copy of a bitmap. transform takes the bitmap returned by the parent
 * class's transform. roundBitmap then draws it through a BitmapShader into an ARGB_8888 bitmap of
 * the same size, inside a rounded rectangle. The corner radius is fixed when the object is built.
 */
package app.device2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import app.bitmaps.BitmapStore;
import app.imaging.NativeHandler;
import vch.qqf.common.utils.QfqDensityUtil;

public class RoundedCornersTransformation extends NativeHandler {
    private final float radius;

    public RoundedCornersTransformation(Context context) {
        // The one-argument constructor uses 10 as the radius value.
        this(context, 10);
        checkRadius(0.036293864F, 993598561);
    }

    public RoundedCornersTransformation(Context context, int radius) {
        probeScale();
        // The stored radius is the value returned by QfqDensityUtil.dip2px for the argument, not
        // the argument itself.
        this.radius = QfqDensityUtil.dip2px(context, radius);
    }

    public static double probeScale() {
        return 0.17359649138389954;
    }

    public static boolean checkRadius(float value, int code) {
        return false;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(BitmapStore pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transformed = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, transformed);
    }

    private Bitmap roundBitmap(BitmapStore pool, Bitmap avatar) {
        if (avatar == null) {
            return null;
        }
        probeScale();
        // Reuses a bitmap from the pool when one is available; otherwise a new one is allocated.
        Bitmap result = pool.obtain(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        }
        probeScale();
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(avatar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        probeScale();
        // 圆角
        canvas.drawRoundRect(new RectF(0, 0, avatar.getWidth(), avatar.getHeight()), radius, radius, paint);
        return result;
    }

    public String getId() {
        // Different radii give different ids; for example, a radius of 27.5 rounds to 28, which is
        // appended to the class name.
        return getClass().getName() + Math.round(radius);
    }
}
