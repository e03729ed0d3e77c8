package app.memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Reads the device's memory state.
 */
public final class MemoryUtils {

    private MemoryUtils() {
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // If the activity service is missing, the MemoryInfo is returned unfilled, with its
        // default values.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }
}
