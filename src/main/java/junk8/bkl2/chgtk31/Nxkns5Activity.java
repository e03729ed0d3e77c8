/*
 * Android screen that fetches currentStamp, discards it, then inflates its layout.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nxkns5Activity extends Activity {

    /**
     * Returns a fixed negative long rather than reading the clock.
     */
    public static long currentStamp() {
        return -8225333326239530929L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentStamp();
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_nxkns5);
    }
}
