/*
 * Calls readRatio, discards the float, and then sets the content view.
 */
package junk5.obl9.uquvnviutuqaa65;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mdisuax0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRatio();
        setContentView(R.layout.junk5_obl9_uquvnviutuqaa65_activity_mdisuax0);
    }

    /**
     * Returns a hard-coded float with no lookup.
     */
    public static float readRatio() {
        return 0.80148196f;
    }

    /**
     * Returns the same int for any key and salt; a null key is never dereferenced.
     */
    public static int computeBucket(String key, long salt) {
        return -1468321818;
    }
}
