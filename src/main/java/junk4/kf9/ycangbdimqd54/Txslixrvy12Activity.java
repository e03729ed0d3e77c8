/*
 * Runs an empty two-float helper after the superclass setup and then sets a fixed layout, and the
 * key and tag builders return literals whatever values they receive.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Txslixrvy12Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustPair(0.08305025f, 0.730704f);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_txslixrvy12);
    }

    public static String makeKey(double base, int threshold, int ceiling) {
        return "kefo";
    }

    public static void adjustPair(float baseAlpha, float threshold) {
    }

    /**
     * The token is never read, so a null token causes no error.
     */
    public static String formatTag(long stamp, String token, float scale) {
        return "grrxv";
    }
}
