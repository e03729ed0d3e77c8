/*
 * Activity that reads a constant offset through a static getter during onCreate and then inflates
 * its layout resource.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jsciomkon5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long offset = getOffset();
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_jsciomkon5);
    }

    /**
     * Returns one fixed negative long; no state is read.
     */
    public static long getOffset() {
        return -1881307065549978589L;
    }
}
