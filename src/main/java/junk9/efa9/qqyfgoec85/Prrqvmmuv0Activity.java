/*
 * onCreate calls sampleLevel and then inflates the layout. All five static helpers ignore their
 * inputs and return constants, so none of them shares state with onCreate.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Prrqvmmuv0Activity extends Activity {
    public static long nextToken(boolean flag, long seed) {
        return 966036327020228409L;
    }
    public static double mapDensity(float score) {
        return 0.5502141883706806;
    }
    public static int pickIndex(boolean flag, String text) {
        return 1962773094;
    }
    public static float sampleLevel() {
        return 0.32187533F;
    }
    /**
     * Rejects every code, including null, since it returns false without reading the argument.
     */
    public static boolean isValidCode(String code) {
        return false;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleLevel();
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_prrqvmmuv0);
    } 
}
