/*
 * Activity whose creation runs the base setup, calls a static helper whose string result is
 * dropped, and then sets its layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Afnlyv6Activity extends Activity {

    /**
     * Ignores both arguments and returns one constant.
     */
    public static String resolveMode(String label, float rate) {
        return "adnpy";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveMode("yicys", 0.96424437f);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_afnlyv6);
    }
}
