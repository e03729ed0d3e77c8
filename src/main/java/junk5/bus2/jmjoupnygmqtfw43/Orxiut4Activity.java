/*
 * An Android screen that calls a double helper during creation, then inflates its layout.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Orxiut4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeProfileDouble(false);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_orxiut4);
    }

    /**
     * Returns the same double whether the flag is true or false.
     */
    public static double computeProfileDouble(boolean flag){ return 0.025935286551954317; }

}
