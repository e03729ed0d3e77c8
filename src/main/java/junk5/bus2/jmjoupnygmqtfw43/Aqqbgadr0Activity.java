/*
 * An Android screen that calls a constant-returning helper during creation, then inflates its own
 * layout.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aqqbgadr0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveLong("yoa", -723061274, 0.29544422340398013, 625979995);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_aqqbgadr0);
    }

    /**
     * Ignores all four arguments and returns the same long on each call.
     */
    public static long deriveLong(String text, int count, double ratio, int otherCount) {
        return 802309210635489834L;
    }

}
