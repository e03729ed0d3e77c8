package callback;

import model.CheckInState;

/** Hears the check-in popup's config: the state the server answered, or null when it could not be had. */
public interface ConfigCallback {
    /**
     * Implementations must handle null, which means the config could not be had.
     */
    void onResult(CheckInState state);
}
