/*
 * An Android screen that calls a text helper during creation, then inflates its layout.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Utlggm1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deriveMapText(-485133480623492255L, false, -539603962, false);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_utlggm1);
    }

    /**
     * All four arguments are ignored; each call returns the same string literal.
     */
    public static String deriveMapText(long value, boolean flag, int count, boolean otherFlag){ return "ecrlofovil"; }

}
