/*
 * Formats a millisecond count as minutes:seconds:milliseconds, zero-padded to 2, 2 and 3 digits,
 * after discarding whole hours.
 */
package app.flashlight;

public class TimeFormatter {

    // 格式化为 分:秒:毫秒，整小时部分被舍去
    public static String formatDuration(long totalElapsedMs) {
        // 去掉整小时后的分钟
        long remainMs = totalElapsedMs % (60 * 60 * 1000);
        long minute = (remainMs / (60 * 1000));
        remainMs = remainMs % (60 * 1000);

        // 秒和毫秒
        long second = (remainMs / 1000);
        long millisecond = remainMs % 1000;

        // For example, 3,723,456 ms leaves 123,456 after removing hours, which formats as
        // "02:03:456". Negative input gives negative fields.
        return String.format("%02d", minute) + ":" + String.format("%02d", second) + ":" + String.format("%03d", millisecond);
    }

    private static final String TWO_DIGIT_FORMAT = "%02d";
    private static final String THREE_DIGIT_FORMAT = "%03d";
}
