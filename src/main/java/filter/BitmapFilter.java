package filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a camera frame upright: rotates it by the given degrees and mirrors it horizontally
 * (front camera) and/or vertically.
 */
public class BitmapFilter {

    public static Bitmap applyFilter(Bitmap source, int degrees, boolean mirrorHorizontal, boolean mirrorVertical) {
        if (source == null) {
            return null;
        }
        // Angles such as -360 or 720 also count as no turn. The input itself is returned, so
        // recycling the result also recycles the source.
        if (degrees % 360 == 0 && !mirrorHorizontal && !mirrorVertical) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Applied after the rotation, so the mirroring flips the already turned picture.
        matrix.postScale(mirrorHorizontal ? -1 : 1, mirrorVertical ? -1 : 1);
        // Filtering smooths rotations that are not right angles.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
