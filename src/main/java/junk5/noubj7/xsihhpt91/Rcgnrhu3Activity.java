/*
 * Calls computeDelay(true), discards the long, then inflates the layout. Each of the five static
 * helpers returns a literal and ignores its arguments, so results never depend on input or call
 * order.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rcgnrhu3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelay(true);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_rcgnrhu3);
    }

    /**
     * Returns true for any flag value and any tag, null included.
     */
    public static boolean isSupported(int flag, String tag) {
        return true;
    }

    public static double computeScore(float bias, String id, float factor, String tag) {
        return 0.06500151332715864;
    }

    /**
     * Returns true regardless of the three booleans and the offset.
     */
    public static boolean isValid(boolean flag, boolean mask, double offset, boolean enabled) {
        return true;
    }

    /**
     * Returns a fixed float and reads no state.
     */
    public static float readScale() {
        return 0.92361575f;
    }

    /**
     * Returns the same long for both flag values.
     */
    public static long computeDelay(boolean flag) {
        return 1377888388749391796L;
    }
}
