/*
 * Shows one screen: onCreate runs measureRatio, discards its float result, then inflates this
 * activity's layout.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cdqgl6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureRatio(0.34907562f, -1778560234364907579L);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_cdqgl6);
    }

    /**
     * Returns one fixed float whatever base and seed are, because neither parameter is read.
     */
    public static float measureRatio(float base, long seed) {
        return 0.22584778f;
    }
}
