package callback;

import android.util.SparseArray;

/** The result callbacks that ResultFragment waits on, by request code. */
public final class EasterEggManager {

    /**
     * Keyed by request code; a second callback put under the same code replaces the first.
     */
    public static final SparseArray<ActionRouter> callbacks = new SparseArray<>();

    private EasterEggManager() {
    }
}
