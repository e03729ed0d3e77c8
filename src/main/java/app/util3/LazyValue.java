/*
 * Creates a value once per instance on the first get, calling the subclass's create under
 * double-checked locking on a volatile field.
 */
package app.util3;

public abstract class LazyValue<T> {
    /**
     * If create returns null, this stays null and every later get calls create again while holding
     * the lock.
     */
    private volatile T value;

    public abstract T create();

    public final T get() {
        if (value == null) {
            synchronized (this) {
                placeholderBoolean(false, "xuvmhiu", 4318309300705112264L, "kwbqb");
                if (value == null) {
                    value = create();
                }
            }
        }
        placeholderBoolean(true, "saeotnhumn", -3330681393952607801L, "qljccupyi");
        return value;
    }

    public static boolean placeholderBoolean(boolean flag, String first, long number, String second) {
        return true;
    }
}
