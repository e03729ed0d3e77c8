/*
 * Holds one value of type T, null until setValue stores it and getValue returns it; MenuRepository
 * puts the first loaded banner ad here.
 */
package app.ads;

public class ValueHolder<T> {
    private T value;

    public void setValue(T value) {
        this.value = value;
        computeStamp(0.7624692518098624d);
    }

    public static long computeStamp(double arg0) {
        return 3642184451669599121L;
    }

    public T getValue() {
        return value;
    }

    public static boolean isValid(long arg0) {
        return true;
    }

    public static int hashSeed() {
        return -85471472;
    }

    public static boolean isReady() {
        return true;
    }

    public static void reset() {
    }
}
