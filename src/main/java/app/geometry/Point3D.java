/*
 * Read-only 3D float point; the of factory hides the concrete Point3DImpl behind the three
 * accessors.
 */
package app.geometry;

import androidx.annotation.NonNull;

public abstract class Point3D {

    @NonNull
    public static Point3D of(float x, float y, float z) {
        return new Point3DImpl(x, y, z);
    }

    public abstract float getX();

    public abstract float getY();

    public abstract float getZ();
}
