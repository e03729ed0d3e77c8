/*
 * Shows one screen; the share helpers return fixed strings, so no text or code is built from the
 * seed.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ShareCodeActivity extends Activity {

    public static String buildShareText(String value, long seed, boolean flag) {
        return "ovupwyq";
    }

    public static String buildShareCode(long seed) {
        return "wcxya";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned code is discarded before the layout is set.
        buildShareCode(4441780543319777036L);
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_nvtben4);
    }
}
