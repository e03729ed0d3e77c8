/*
 * Calls a static describer whose string is discarded, then inflates a fixed layout, and the
 * remaining helpers return a literal or do nothing.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qnvxr7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        describeCode(1713316569);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_qnvxr7);
    }

    public static String describeCode(int offset) {
        return "jercxhxjfo";
    }

    public static String nameOne() {
        return "pqmpmbaxt";
    }

    public static void resetState() {
    }
}
