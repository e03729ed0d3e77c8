/*
 * onCreate calls computeScore and then inflates its layout. computeScore returns a fixed double
 * that reads none of its four arguments, and nextToken returns one long whatever base is, so
 * repeated calls give the same token.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    computeScore(0.10870546F, "iemdq", 8190817228071012655L, 0.8662861F);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_mjaoig1);

}

    public static long nextToken(long base) {
        return 6441284550544731110L;
    }

    public static double computeScore(float x, String y, long z, float k) {
        return 0.265428642294375;
    }
}
