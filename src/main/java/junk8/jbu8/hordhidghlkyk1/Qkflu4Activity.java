/*
 * Activity that runs an empty static setup step in onCreate before inflating its layout.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qkflu4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runSetup();
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_qkflu4);
    }

    /**
     * Has no body, so calling it before setContentView has no effect on the view.
     */
    public static void runSetup() {
    }

    public static boolean isActive() {
        return true;
    }
}
