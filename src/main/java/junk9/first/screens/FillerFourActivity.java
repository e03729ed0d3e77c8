/*
 * Shows one layout on creation. Of the static helpers, onCreate calls only isOverflow, with a
 * fixed float. Like the others, it returns a constant whatever its arguments are, so no result
 * reflects the sizes, slots or names passed in.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerFourActivity extends Activity {

    public static int computeSize(String level, String tag, float signal) {
        return -1429220784;
    }

    /**
     * Returns false for every float, including NaN and infinities, so no caller ever sees an
     * overflow.
     */
    public static boolean isOverflow(float value) {
        return false;
    }

    public static int computeSlot(long margin, long used, float cap) {
        return -126022361;
    }

    public static long computeChecksum(String depth) {
        return 4763004729129654550L;
    }

    public static String buildName(float cap, float used, long slack, double free) {
        return "avjn";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean over = isOverflow(0.94160974F);
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_yapokvpu4);
    }
}
