/*
 * Takes a boolean flag through a static method whose body is empty.
 */
package app.stubs;

public final class FlagHandler {
    public static void handleFlag(boolean flag) {
    }
}
