package record;

import java.util.HashMap;
import java.util.Map;

import popup.EventReporter;

/**
 * The reward popups that are open, by the source that opened them: when a popup closes, the
 * reporter its source handed in hears how (the reason).
 */
public final class HistoryRecord {

    private static final Map<String, EventReporter> REPORTERS = new HashMap<>();

    private HistoryRecord() {
    }

    /**
     * A second register from the same source replaces the earlier reporter.
     */
    public static void register(String from, EventReporter reporter) {
        REPORTERS.put(from, reporter);
    }

    public static void complete(String from, String reason) {
        // Removed before it is told, so a reporter hears one reason at most; an unknown source is
        // ignored.
        EventReporter reporter = REPORTERS.remove(from);
        if (reporter != null) {
            reporter.onResult(reason);
        }
    }
}
