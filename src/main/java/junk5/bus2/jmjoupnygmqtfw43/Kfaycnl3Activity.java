/*
 * An Android screen that calls a flag helper during creation, then inflates its layout.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kfaycnl3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkDetailFlag(0.5215499F);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_kfaycnl3);
    }

    /**
     * Returns false for any scale, including NaN.
     */
    public static boolean checkDetailFlag(float scale){ return false; }

}
