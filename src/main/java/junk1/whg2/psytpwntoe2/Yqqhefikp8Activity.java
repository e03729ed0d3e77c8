/*
 * Shows one screen backed by a layout. After the view is set, onCreate calls scoreInput with a
 * fixed beta, debug flag and input, and ignores its result.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yqqhefikp8Activity extends Activity
{
    
    public static void emitMessage(final double alpha, final String tag, final String message) {
    }
    
    public static void storeSample(final int sliceIndex, final String word, final double count) {
    }
    
    /**
     * Has an empty body, so calling it changes no state; emitMessage and storeSample are empty as
     * well.
     */
    public static void clearBuffer() {
    }
    
    public static float scoreInput(final double beta, final boolean debug, final String input) {
        return 0.7802626490592957f;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_yqqhefikp8);
        scoreInput(0.3988160124551794d, true, "nsh");
    }
}
