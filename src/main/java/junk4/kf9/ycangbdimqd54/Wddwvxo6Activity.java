/*
 * Only inflates a fixed layout on creation, and its one static helper returns a constant and is
 * not called from onCreate.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wddwvxo6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_wddwvxo6);
    }

    public static int hashSeed(long jitter, boolean enabled, float seed, String tag) {
        return -296988428;
    }
}
