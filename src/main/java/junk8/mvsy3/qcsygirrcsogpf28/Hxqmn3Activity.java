/*
 * Activity that inflates its layout and then calls a static method returning a fixed long. Neither
 * static method holds state.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hxqmn3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_hxqmn3);
        computeSeed();
    }

    /**
     * Returns one constant double for any value.
     */
    public static double computeAlpha(int value) {
        return 0.1499625562234852;
    }

    public static long computeSeed() {
        return -5355760744476500193L;
    }
}
