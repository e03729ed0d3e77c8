/*
 * An Android screen that inflates its layout on creation, then calls a helper whose fixed long
 * result is discarded.
 */
package junk5.bus2.jmjoupnygmqtfw43;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Culru6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_bus2_jmjoupnygmqtfw43_activity_culru6);
        deriveSettingsLong(true, -959129095);
    }

    public static void performNoOp(){}
    /**
     * Returns the same long whatever the arguments.
     */
    public static long deriveSettingsLong(boolean flag, int count){ return 8030563560247271607L; }

}
