/*
 * Shows one layout on creation after checking isEligible with fixed values. The boolean checks
 * return fixed answers: eligibility is true, while compatibility and locking are false, all
 * independent of their arguments.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareTenActivity extends Activity {

    /**
     * Returns true for every radius, key, base and score, so eligibility never fails.
     */
    public static boolean isEligible(int radius, long key, double base, float score) {
        return true;
    }

    public static boolean isCompatible(double angle, String bias, float value) {
        return false;
    }

    public static String buildSignature(double score) {
        return "cdybhvofer";
    }

    /**
     * Returns false for any index, profile and weight.
     */
    public static boolean isLocked(long index, int profile, double weight) {
        return false;
    }

    public static int computeVariant(boolean mass) {
        return 37695522;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean allowed = isEligible(-1303714937, -4647749912361042083L, 0.7683866580623552, 0.04945302F);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_pifir10);
    }
}
