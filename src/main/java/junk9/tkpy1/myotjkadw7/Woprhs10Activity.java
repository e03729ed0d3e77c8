/*
 * Shows one screen from its layout resource after calling a static helper whose result is
 * discarded. All five helpers return a fixed constant and ignore their arguments, so none depends
 * on another or on call order.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Woprhs10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashSegment(0.4629751671212674, "ppmmf", 0.32979727f, 0.15673536f);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_woprhs10);
    }

    /**
     * Returns the same negative int for every input, null text included, because none of the four
     * arguments is read.
     */
    public static int hashSegment(double value, String text, float first, float second) {
        return (-2045621213);
    }

    public static int mixBits(int first, double value, long bits, int second) {
        return (-1494619991);
    }

    public static float weightSample(float sample, int index, boolean flag, double weight) {
        return 0.45635283f;
    }

    public static float parseRatio(String text) {
        return 0.59494275f;
    }

    public static float blendLevel(float level, long time, double weight) {
        return 0.6161016f;
    }
}
