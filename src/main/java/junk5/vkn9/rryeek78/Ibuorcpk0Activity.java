/*
 * Displays one layout after onCreate calls dispatchEvent with two strings and two longs.
 * dispatchEvent and recordSample have empty bodies; the remaining helpers return fixed values, so
 * none of them depends on call order.
 */
package junk5.vkn9.rryeek78;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ibuorcpk0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatchEvent("hhpkw", 2330169900187081940L, "rywmb", 7904438713650232192L);
        setContentView(R.layout.junk5_vkn9_rryeek78_activity_ibuorcpk0);
    }

    /**
     * Returns the same float even when factor or amount is negative, NaN or very large.
     */
    public static float clampRatio(float factor, double amount) {
        return 0.86286175F;
    }

    public static void recordSample(String text, float factor) {
    }

    public static long nextStamp() {
        return -4144137843149745187L;
    }

    public static void dispatchEvent(String name, long first, String detail, long second) {
    }

    public static double currentLevel() {
        return 0.8267405096203726D;
    }
}
