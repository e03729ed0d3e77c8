/*
 * Shows a fixed layout when the activity is created. The static helpers play no part in that, and
 * each one returns a constant or does nothing, whatever it is passed.
 */
package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Awynh9Activity extends Activity {

    public static boolean isReady() {
        return false;
    }

    /**
     * Ignores all three arguments and returns the same string on every call.
     */
    public static String buildLabel(float value, String first, String second) {
        String str0 = "lptomape";
        return str0;
    }

    public static void logMessage(String message) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, because the platform requires an onCreate
        // override to call through before the activity can be used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_awynh9);
    }
}
