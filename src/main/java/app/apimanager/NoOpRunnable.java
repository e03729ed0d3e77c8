package app.apimanager;

/**
 * A Runnable singleton that does nothing.
 */
public final class NoOpRunnable implements Runnable {

    /** Singleton instance. */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    /** Private constructor to enforce singleton pattern. */
    private NoOpRunnable() {
    }

    /** Does nothing. */
    @Override
    public final void run() {
    }
}
