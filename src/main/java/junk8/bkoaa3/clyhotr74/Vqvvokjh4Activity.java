/*
 * Android screen that calls stripMode once and then inflates its layout; stripMode gives the same
 * negative int for all four flag combinations.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vqvvokjh4Activity extends Activity {

    public static int stripMode(boolean filled, boolean updated) {
        return -1391957792;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stripMode(false, true);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_vqvvokjh4);
    }
}
