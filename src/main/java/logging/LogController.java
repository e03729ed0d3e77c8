package logging;

import com.blankj.utilcode.util.LogUtils;

/** Switches the app's log output on: prepare takes the log config, apply turns output on. */
public final class LogController {
    private static LogUtils.Config config;

    private LogController() {
    }

    public static void prepare() {
        config = LogUtils.getConfig();
    }

    public static void apply() {
        // apply before prepare still works: it reads the config itself first.
        if (config == null) {
            prepare();
        }
        config.setLogSwitch(true).setConsoleSwitch(true);
    }
}
