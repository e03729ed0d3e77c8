/*
 * On creation the activity calls pulse, which has an empty body, then sets its layout. The other
 * two static helpers return constants and ignore their arguments, and since nothing keeps state,
 * the order of calls does not change any result.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xqiiorwyu4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pulse(-6145050945930927078L);

        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_xqiiorwyu4);
    }

    public static void pulse(long time) {
    }

    public static float speedValue(float ratio, boolean enabled) {
        return 0.6060353f;
    }

    public static long durationMillis(float start, float end, boolean enabled, double amount) {
        return 386502281373375760L;
    }

}
