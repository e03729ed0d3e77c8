/*
 * Activity that sets a fixed layout and then calls checkFlag, which always returns false and whose
 * result is discarded. The other helpers return constants regardless of input.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FlagCheckActivity extends Activity {

    public static boolean checkFlag(String mode, boolean flag, long seed) {
        return false;
    }

    public static float scoreFactor(double mode, int deep, long level, float alpha) {
        return 0.71067494f;
    }

    public static boolean isReady() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_hvnvpdaoy10);
        checkFlag("npxi", false, 7926430357479612800L);

    }
}
