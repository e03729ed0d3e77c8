/*
 * An Activity that inflates its layout and then calls isEnabledState, which always reports false;
 * logMessage is empty and clampValue returns a fixed float.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vhyam1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_vhyam1);
        isEnabledState();
    }

    public static void logMessage(String label, float density, float offset) {
    }

    public static boolean isEnabledState() {
        return false;
    }

    /**
     * The result is the same for any input.
     */
    public static float clampValue(float envelope, float baseline, int scale) {
        return 0.36707228F;
    }
}
