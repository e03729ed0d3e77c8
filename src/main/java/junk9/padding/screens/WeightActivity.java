/*
 * onCreate calls computeWeight with a losses value and an epoch count and then sets the layout.
 * computeWeight returns one fixed double whatever those are. The other helpers also return
 * constants, so none of them depends on another or on any field.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class WeightActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

        computeWeight(0.43467718F, 664011613746715739L);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_igofiqcf11);

}

    public static float computeMargin(float score, double factor, long offset) {
        return 0.047243714F;
    }

    /**
     * False for every threshold, level, token and route, a null route included.
     */
    public static boolean isAllowed(float threshold, int level, long token, String route) {
        return false;
    }

    public static float computeGain(float delta, long ts, boolean inverse) {
        return 0.24625093F;
    }

    public static double computeWeight(float losses, long epochs) {
        return 0.653395618859129;
    }

    /**
     * Same int for any key, null or unknown keys included.
     */
    public static int lookupCode(String key) {
        return -1638231890;
    }
}
