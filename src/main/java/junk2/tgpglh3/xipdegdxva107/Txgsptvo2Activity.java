/*
 * Activity that calls isAvailable, which returns true for any suffix, seed and flag without
 * reading them, and then inflates its single layout.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Txgsptvo2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAvailable("gjp", -6819430545300305338L, true);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_txgsptvo2);
    }

    public static boolean isAvailable(String suffix, long seed, boolean flag) {
        return true;
    }
}
