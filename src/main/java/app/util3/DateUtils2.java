package app.util3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长格式化。
 */
public class DateUtils2 {

    /**
     * 当前时间按 pattern 格式化，例如 formatNow("yyyy-MM-dd") 得到 "2024-05-01"。
     */
    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat on each call, since one instance is not thread-safe; the default
        // locale is used.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 秒数格式化为 mm:ss，满一小时为 HH:mm:ss，例如 65 得到 "01:05"。
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            // Negative input is shown as zero.
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // Hours are not wrapped at 24: 3725 gives "01:02:05" and 90000 gives "25:00:00".
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /**
     * 今天最后一毫秒（23:59:59.999）的时间戳。
     */
    public static long getEndOfToday() {
        // Uses the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }
}
