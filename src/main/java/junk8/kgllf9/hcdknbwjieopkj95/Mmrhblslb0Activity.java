/*
 * Activity that calls a static size method in onCreate and then inflates its layout. Its five
 * static methods either return a fixed value or have no body, and no state links them.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mmrhblslb0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSize(0.924810390099275, -6558620077242754534L, false, -1475631778);
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_mmrhblslb0);
    }

    public static void runWarmup() {
    }

    public static String buildHeader(float value, boolean flag, long seed, double multiplier) {
        return "gliyf";
    }

    /**
     * Returns the same int for every input, so the result does not depend on scale, seed, flag or
     * base.
     */
    public static int computeSize(double scale, long seed, boolean flag, int base) {
        return 1251091167;
    }

    public static double computeMargin() {
        return 0.06273406174132534;
    }

    /**
     * Returns one fixed string; the three longs and value are not read.
     */
    public static String buildFooter(long a, long b, long c, float value) {
        return "plrinjggex";
    }
}
