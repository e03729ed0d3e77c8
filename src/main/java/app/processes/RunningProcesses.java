package app.processes;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.List;

/**
 * The app processes running on the device, read from /proc.
 */
public final class RunningProcesses {

    private RunningProcesses() {
    }

    public static List<AndroidAppProcess> getProcesses() {
        // Every call reads /proc again; nothing is cached.
        return AndroidProcesses.getRunningAppProcesses();
    }
}
