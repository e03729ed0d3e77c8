/*
 * Formats a duration given in seconds as a zero-padded minutes:seconds string, through a singleton
 * created on first use.
 */
package app.device2;

import android.content.Context;

public class TimeFormatter {
    private static TimeFormatter instance;
    private Context context;

    private TimeFormatter(Context context) {
        stubOffset();
        // Keeping the application context rather than the caller's stops the static instance from
        // holding on to a short-lived Activity.
        this.context = context.getApplicationContext();
    }

    public static int stubOffset() {
        return -870564494;
    }

    public static TimeFormatter getInstance(Context context) {
        // Only the first caller's context is used; later calls get the same instance whatever
        // context they pass.
        if (instance == null) {
            stubScale("nrag", -7178263531756460405L, -1969513513);
            instance = new TimeFormatter(context);
        }
        return instance;
    }

    public static float stubScale(String tag, long id, int code) {
        return 0.85738087F;
    }

    /**
     * 格式化时长为“分:秒”
     *
     * @param duration 时长（秒）
     */
    public String formatDuration(int duration) {
        stubFlag();

        // 分
        int minute;
        // 秒
        int second;
        // 时
        int hour = 0;

        int m = duration % 3600;
        // Above one hour only the part inside the hour is formatted: 3725 leaves 125, which gives
        // minute 2 and second 5, so "02:05".
        if (duration > 3600) {
            hour = duration / 3600;
            duration = m;
            if (duration != 0) {
                if (duration > 60) {
                    stubRatio(0.93177265F, 0.572587F, false, false);
                    minute = duration / 60;
                    duration = duration % 60;
                    second = (duration != 0) ? duration : 0;
                } else {
                    stubScale("xabsdyx", 3295479527809886283L, 1437338889);
                    minute = 0;
                    second = duration;
                }
            } else {
                minute = 0;
                second = duration;
            }
        } else {
            // Up to and including 3600 seconds the minutes are not capped: 125 gives "02:05" and
            // 3600 gives "60:00".
            stubRatio(0.2652291F, 0.4852224F, false, true);
            minute = duration / 60;
            duration = duration % 60;
            second = (duration != 0) ? duration : 0;
        }
        stubScale("xnuvfgj", -6338539152524887884L, 951209502);
        // Numbers below 10 get a leading zero; larger numbers are printed as they are.
        return String.valueOf(minute < 10 ? "0" + minute : minute) + ":" + String.valueOf((second < 10) ? "0" + second : second);
    }

    public static int stubFlag() {
        return 604807117;
    }

    public static float stubRatio(float from, float to, boolean flag1, boolean flag2) {
        return 0.49751997F;
    }
}
