/*
 * Android screen that calls tagName once, discards the result, then inflates its layout; the three
 * static helpers read no fields and return fixed values.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pmttxnag0Activity extends Activity {

    public static double tagWeight(boolean filled, long timeMs) {
        return 0.08337507329999938;
    }

    public static long tagStamp(float radius, int retries) {
        return 5714609271218355596L;
    }

    /**
     * The note is ignored, so a null note gives the same string.
     */
    public static String tagName(String note) {
        return "velhoskqlw";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagName("nyhvismlfq");
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_pmttxnag0);
    }
}
