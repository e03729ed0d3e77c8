/*
 * Activity that calls a static method with a flag and a float in onCreate, then inflates its
 * layout; the method returns a fixed long for any input.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yawdxq6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeTicks(false, 0.049776495f);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_yawdxq6);
    }

    public static long computeTicks(boolean flag, float multiplier) {
        return -793298426760913957L;
    }
}
