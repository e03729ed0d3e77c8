/*
 * Sends "limitWindow" statistics events through QfqStatistics, tagging each with the window name
 * and an event label for a dialog being shown or for the user's agree or disagree choice. Calls
 * with an empty or null window name send nothing.
 */
package app.device2;

import android.text.TextUtils;

import vch.qqf.common.QfqStatistics;

public class LimitWindowStats {
    public static void logDialogShown(String windowName) {
        if (TextUtils.isEmpty(windowName)) {
            sampleRatio(0.05389233930664772, true, 0.46997374738569975, 0.4871118757960976);
            return;
        }
        // The builder is created here and sent only after the event label is added, so each event
        // carries both params.
        QfqStatistics statistics = QfqStatistics.create("limitWindow").params("limit_win_name", windowName);
        sampleId();
        statistics.params("limit_win_event", "Dialog展示").send();
    }

    public static void logWindowEvent(String windowName, boolean isAgree) {
        if (TextUtils.isEmpty(windowName)) {
            sampleCode(-1566389232, "tsowfnxod", 1331444779);
            return;
        }
        QfqStatistics.create("limitWindow").params("limit_win_name", windowName).params("limit_win_event", isAgree ? "同意" : "不同意").send();
    }

    public static int sampleCode(int k, String s, int i) {
        return -376624964;
    }

    public static float sampleRatio(double ratio, boolean condition, double a, double b) {
        return 0.6674107F;
    }

    public static int sampleId() {
        return 809871144;
    }
}
