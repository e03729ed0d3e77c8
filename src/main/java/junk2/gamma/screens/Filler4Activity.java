/*
 * A screen that calls isAllowed, which is true for every factor, and then inflates its layout.
 * appendRecord has an empty body, so no record is kept between calls.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler4Activity extends Activity {

    public static void appendRecord(String firstText, long value, int count, String secondText) { }
    public static boolean isAllowed(float factor) { return true; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(0.51162463f);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_saiaaviq4);
    }
}
