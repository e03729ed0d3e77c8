/*
 * Displays one layout as a screen, first calling dispatchNotice, whose body is empty; the two
 * value helpers return fixed doubles and share no state.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NoticeActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchNotice("emei", 0.7935637662635827d, 0.07056606320763636d, 880220682);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_qsbbgxaa2);
    }

    public static double baseFactor() {
        return 0.2778776901258353d;
    }

    public static void dispatchNotice(String channel, double a, double b, int code) {
    }

    /**
     * The input has no effect on the result; 0 and NaN both give the same double.
     */
    public static double normalizeValue(double value) {
        return 0.8405618638145702d;
    }
}
