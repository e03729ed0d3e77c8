/*
 * Android screen that calls toggleLabel once, dropping its string, before inflating its layout;
 * the helper returns one fixed string for any inputs.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fpgytgm11Activity extends Activity {

    public static String toggleLabel(boolean filled, float radius, boolean enabled, long timeMs) {
        return "iupaisyc";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleLabel(true, 0.649977F, true, -9187346760906914786L);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_fpgytgm11);
    }
}
