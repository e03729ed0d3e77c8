/*
 * Activity that shows one layout; its static checks and getters return fixed results that do not
 * depend on their inputs.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jmxrss9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkRange(-258849639);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_jmxrss9);
    }

    public static boolean isEmpty() {
        return false;
    }

    /**
     * Answers true for every int, including negative values such as the one passed from onCreate,
     * because input is never compared.
     */
    public static boolean checkRange(int input) {
        return true;
    }

    public static long getOffset(boolean flag) {
        return -1127513603314550810L;
    }

    public static float getRatio(boolean flag, double score, double multiplier) {
        return 0.8678327F;
    }
}
