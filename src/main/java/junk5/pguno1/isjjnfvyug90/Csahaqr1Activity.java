/*
 * Calls isExpired, drops its result, and then shows the layout. applyRange does nothing, and the
 * remaining helpers return constants.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Csahaqr1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isExpired(-2535674949093241168L);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_csahaqr1);
    }

    /**
     * The body is empty, so none of the four arguments has any effect.
     */
    public static void applyRange(String label, double factor, double rate, boolean retain) {

    }

    /**
     * Returns true for every offset, including zero and negative values.
     */
    public static boolean isExpired(long offset) {
        return true;
    }

    /**
     * Returns one fixed double whatever counting, duration, locale and salt are.
     */
    public static double computeRate(boolean counting, long duration, String locale, long salt) {
        return 0.7737196790731559;
    }
}
