/*
 * Android screen that only runs platform setup and inflates its layout; its two static helpers are
 * not called here and return constants whatever they receive.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Divewedq10Activity extends Activity {

    public static boolean isTextValid(boolean filled, float radius, String token) {
        return false;
    }

    public static int measureLength(boolean filled, String token, double timeMs) {
        return -445083913;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_divewedq10);
    }
}
