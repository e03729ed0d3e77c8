/*
 * A screen that calls chooseStyle, which returns the same int for true or false, and then inflates
 * its layout. scaleMargin likewise returns one float for any factor.
 */
package junk2.gamma.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler11Activity extends Activity {

    public static float scaleMargin(float factor) { return 0.9343203f; }
    public static int chooseStyle(boolean flag) { return -183084117; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chooseStyle(true);
        setContentView(R.layout.junk2_xtkvgu5_hdqpuaym69_activity_ucaam11);
    }
}
