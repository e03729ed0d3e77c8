/*
 * Shows one fixed layout. onCreate first calls a static helper that only returns a constant float,
 * and then inflates the layout.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bcmxobs3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getScaleFactor();

        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_bcmxobs3);
    }

    /**
     * Takes no input and reads no state, so every call yields the same value.
     */
    public static float getScaleFactor() {
        return 0.9184993f;
    }
}
