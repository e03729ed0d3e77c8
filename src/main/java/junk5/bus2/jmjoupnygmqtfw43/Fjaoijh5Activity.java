/*
 * An Android screen that calls a float helper before inflating its layout.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fjaoijh5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveHomeFloat(9004226921216080839L);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_fjaoijh5);
    }

    /**
     * The long argument is ignored; the result is always the same float.
     */
    public static float deriveHomeFloat(long value){ return 0.743148F; }

}
