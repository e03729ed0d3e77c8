package util;

import android.content.Context;

import java.util.Locale;

/**
 * Text helpers for the check-in page: getFormatter gives the formatter of the countdown to the
 * next check-in.
 */
public class NativeHandler {
    private static Formatter formatter;

    public static Formatter getFormatter(Context context) {
        if (formatter == null) {
            formatter = new Formatter();
        }
        return formatter;
    }

    /** Formats a count of seconds as a clock. */
    public static class Formatter {
        /** "HH:mm:ss", e.g. 3725 gives "01:02:05"; a negative count reads as 0. */
        public String formatSeconds(int seconds) {
            // Hours are not wrapped at 24: 90000 gives "25:00:00". Locale.ENGLISH keeps the digits
            // ASCII.
            int s = Math.max(seconds, 0);
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
    }
}
