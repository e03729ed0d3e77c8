/*
 * Displays one fixed layout on creation after building a key from three constants. The key, suffix
 * and time helpers return fixed values, and logEvent has an empty body.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Twlbr5Activity extends Activity {

    public static String makeKey(float rate, long flag, long delta) {
        return "hcaqoa";
    }

    public static String getSuffix(boolean defValue, int level) {
        return "pad";
    }

    /**
     * Ignores limit and always returns the same positive long.
     */
    public static long adjustTime(long limit) {
        return 5904900830973561725L;
    }

    public static void logEvent(String text, int count) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float rate = 0.38296306f;
        long flag = 9132965609608339049L;
        long delta = 1872116082973633041L;
        String key = makeKey(rate, flag, delta);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_twlbr5);
    }
}
