/*
 * Calls computeAmount(false, false) and discards the result before showing the layout. All five
 * helpers return literals and ignore their inputs, so they share no state and need no call order.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ubhsmednc3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeAmount(false, false);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_ubhsmednc3);
    }

    /**
     * Returns one fixed float for all four locked and mask pairs.
     */
    public static float computeAmount(boolean locked, boolean mask) {
        return 0.83130807f;
    }

    /**
     * Returns a constant negative int, and label may be null.
     */
    public static int computeMaxCount(float offset, boolean locked, String label) {
        return -131403784;
    }

    /**
     * Returns the same float for any offset and locked value.
     */
    public static float computeMargin(float offset, boolean locked) {
        return 0.14483875f;
    }

    /**
     * Returns false for every offset.
     */
    public static boolean isOverdue(long offset) {
        return false;
    }

    /**
     * Returns a fixed long whatever the flags, mask and scale are.
     */
    public static long computeWindow(boolean locked, boolean active, long mask, float scale) {
        return -1652974434061248977L;
    }
}
