/*
 * Activity that calls a static method in onCreate and then inflates its layout. Its five static
 * methods each return a constant of their type and depend neither on their arguments nor on one
 * another.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tfbxxybfg8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLevel(1732707268);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_tfbxxybfg8);
    }

    public static double computeRate(int base) {
        return 0.3064622515497002;
    }

    /**
     * Returns the same short string for any factor, flag or base.
     */
    public static String buildSuffix(float factor, boolean flag, int base) {
        return "uktt";
    }

    public static float computeFactor(String value, String other, boolean flag) {
        return 0.23399031f;
    }

    public static int computeOffset(float factor, boolean flag, float scale, float bias) {
        return -727421279;
    }

    /**
     * Returns the same float for any base, so the value passed from onCreate has no effect.
     */
    public static float computeLevel(int base) {
        return 0.85594153f;
    }
}
