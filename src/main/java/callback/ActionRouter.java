package callback;

import android.content.Intent;

/** Hears the result of an activity started for a result through ResultFragment. */
public interface ActionRouter {
    /**
     * Called once the activity started for a result has finished.
     */
    void onResult(int resultCode, Intent data);
}
