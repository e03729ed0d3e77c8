/*
 * Activity that calls a static method returning a fixed float in onCreate, then inflates its
 * layout.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xvuvi5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeOpacity();
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_xvuvi5);
    }

    public static float computeOpacity() {
        return 0.7556591f;
    }

    /**
     * Empty body, so a may be null and any level or flags are accepted.
     */
    public static void applyFilter(String a, int level, boolean flag, boolean flag2) {
    }
}
