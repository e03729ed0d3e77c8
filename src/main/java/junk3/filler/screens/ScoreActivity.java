/*
 * Presents one layout as a screen; before inflating it, onCreate calls weighScore and discards the
 * float. The static helpers ignore their arguments and return fixed values, so call order among
 * them does not matter.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weighScore(0.7581726032374343, 0.7039429750209103, 4785253961315072402L);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_kqodguf11);
    }

    public static boolean isReady() {
        return true;
    }

    /**
     * Same result for any label, null included.
     */
    public static long hashLabel(float weight, String label) {
        return -5540983256428563548L;
    }

    public static long nextSequence(boolean first, double step, boolean reverse, boolean wrap) {
        return -5772103763557388674L;
    }

    public static float weighScore(double left, double right, long seed) {
        return 0.6602547f;
    }
}
