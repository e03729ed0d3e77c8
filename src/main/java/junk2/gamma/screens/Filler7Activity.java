/*
 * A screen that calls computeWidth, which returns one float for any amount, and then inflates its
 * fixed layout.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler7Activity extends Activity {

    public static float computeWidth(double amount) {
        return 0.096491456f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWidth(0.6745649951644854);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_cxjcrd7);
    }
}
