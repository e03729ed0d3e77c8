/*
 * Calls an empty event dispatcher with fixed arguments, then inflates a fixed layout, and because
 * the dispatcher does nothing, no event leaves this class.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wvijij8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchEvent(4473172650461733819L, "mpshx", false);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_wvijij8);
    }

    public static void dispatchEvent(long delta, String name, boolean reverse) {
    }
}
