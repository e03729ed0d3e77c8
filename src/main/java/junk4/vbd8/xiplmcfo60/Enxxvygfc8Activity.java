/*
 * Shows one screen: onCreate calls adjustLevels and then inflates the layout. Both static helpers,
 * adjustLevels and logMessage, have empty bodies, so the call has no effect on what is shown.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Enxxvygfc8Activity extends Activity {

    public static void adjustLevels(float a, float b, double c) {
    }

    public static void logMessage(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustLevels(0.9925158f, 0.45215756f, 0.1593249344100347d);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_enxxvygfc8);
    }

}
