/*
 * Sets a layout on creation after querying isActive, which always reports false. applyGain and
 * clearState have empty bodies and change no state.
 */
package junk9.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FillerOneActivity extends Activity {

    /**
     * Empty body: the value is not stored or applied anywhere.
     */
    public static void applyGain(float value) {
    }

    public static void clearState() {
    }

    public static boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean active = isActive();
        setContentView(R.layout.junk9_kpu1_tgqtapcnxxqkl80_activity_tqvmfev1);
    }
}
