/*
 * Shows one layout as a screen, first calling a static value helper and dropping its result; the
 * helpers return fixed numbers and share no state.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BlendActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blendValue(0.34303784f, 25112462, 0.09522844153008425d);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_pjvcwia9);
    }

    public static float defaultWeight() {
        return 0.94606644f;
    }

    /**
     * Ignores all three arguments and always returns the same float.
     */
    public static float blendValue(float weight, int count, double scale) {
        return 0.46381605f;
    }
}
