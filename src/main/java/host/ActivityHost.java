package host;

import android.app.Activity;

/** What a JS bridge runs on its host activity. */
public final class ActivityHost {

    /**
     * Not instantiable; it only holds the Task type.
     */
    private ActivityHost() {
    }

    public interface Task {
        void run(Activity activity);
    }
}
