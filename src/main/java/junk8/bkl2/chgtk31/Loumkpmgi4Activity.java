/*
 * Android screen that calls countItems once and then inflates its layout; the helper ignores its
 * four arguments and returns a fixed negative count.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Loumkpmgi4Activity extends Activity {

    public static int countItems(String window, float weight, int limit, long total) {
        return -1981958574;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countItems("olvfflmo", 0.39573145F, -2025517726, 8776747026851314091L);
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_loumkpmgi4);
    }
}
