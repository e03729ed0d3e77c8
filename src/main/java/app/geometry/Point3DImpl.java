/*
 * Immutable float triple implementing Point3D, with value equality, a hash that agrees with it and
 * a readable string form.
 */
package app.geometry;

public final class Point3DImpl extends Point3D {
    private final float x;
    private final float y;
    private final float z;

    public Point3DImpl(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final float getX() {
        return x;
    }

    @Override
    public final float getY() {
        return y;
    }

    @Override
    public final float getZ() {
        return z;
    }

    /**
     * Accepts any Point3D, not only this class, and compares raw float bits, so NaN equals NaN
     * while 0.0f and -0.0f are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Point3D) {
            Point3D other = (Point3D) obj;
            return Float.floatToIntBits(x) == Float.floatToIntBits(other.getX())
                    && Float.floatToIntBits(y) == Float.floatToIntBits(other.getY())
                    && Float.floatToIntBits(z) == Float.floatToIntBits(other.getZ());
        }
        return false;
    }

    /**
     * Multiplies by 1000003 before XOR-ing in each coordinate's bits in x, y, z order, letting int
     * overflow wrap; for x of 0.0f, h is 1000003 after the first step. Using the same bit patterns
     * as equals keeps equal points on equal hashes.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.x);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.y);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.z);
        return h;
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.z;
        StringBuilder sb = new StringBuilder(65);
        sb.append("PointF3D{x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", z=");
        sb.append(f3);
        sb.append("}");
        return sb.toString();
    }
}
