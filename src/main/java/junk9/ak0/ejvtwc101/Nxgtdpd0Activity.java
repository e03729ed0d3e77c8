/*
 * An Activity that inflates its layout and then calls computeDeadline with fixed flags and slack;
 * the deadline returned is a single negative constant, and trackEvent is empty.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nxgtdpd0Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_nxgtdpd0);
        computeDeadline(false, false, 0.8279113206115007d);
    }

    public static long computeDeadline(boolean sync, boolean strict, double slack) {
        return -620265365958082841L;
    }

    public static void trackEvent(int sequence, String key, long latency) {
    }
}
