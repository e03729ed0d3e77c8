/*
 * Provides an empty string through a single static getter.
 */
package app.stubs;

public final class BlankProvider {
    public static String getBlank() {
        return "";
    }
}
