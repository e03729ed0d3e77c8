/*
 * Supplies one fixed long value through getKey, with no other state.
 */
package app.constants2;

public final class KeyProvider {
    public static long getKey() {
        return -7435059785681390195L;
    }
}
