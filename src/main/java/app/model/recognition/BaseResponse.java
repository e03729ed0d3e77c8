/*
 * Base for the recognition replies, carrying the numeric log_id that subclasses print in their
 * toString. The field is public and also has a getter and setter. The static helpers return
 * constants or do nothing.
 */
package app.model.recognition;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public long log_id;

    public long getLog_id() {
        return log_id;
    }

    /**
     * Stores the id as given; the helper call afterwards returns a constant that is dropped.
     */
    public void setLog_id(long log_id) {
        this.log_id = log_id;
        stampLogId(-478223452, -4910819776772902677L, 2066157184, -7737642322115458799L);
    }

    public static boolean isValidRatio(float ratio, int extra, double factor) {
        return false;
    }

    public static boolean checkReady(float ratio, float bias, long flag) {
        return false;
    }

    public static long stampLogId(int value, long seed, int factor, long offset) {
        return 232281832562515329L;
    }

    public static void markChanged(double value, double factor, int seed, double scale) {
    }
}
