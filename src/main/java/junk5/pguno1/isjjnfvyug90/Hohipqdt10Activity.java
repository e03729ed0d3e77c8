/*
 * Calls checkQuota and ignores its boolean before setting the content view.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hohipqdt10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkQuota(0.19314840727943672, -6071519241880306817L);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_hohipqdt10);
    }

    /**
     * Returns false for any threshold and offset, so the outcome never depends on quota values.
     */
    public static boolean checkQuota(double threshold, long offset) {
        return false;
    }
}
