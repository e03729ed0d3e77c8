/*
 * Android screen that reads loadRatio once, discarding the result, then inflates its layout; the
 * other helpers return constants or do nothing, and none keep shared state.
 */
package junk7.vbub9.vrwsbuvmw0;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xbeyvlgsf3Activity extends Activity {

    public static boolean isVisible(String tag, double level) {
        return true;
    }

    public static double loadRatio() {
        return 0.1934781601508756;
    }

    /**
     * The body is empty, so there is no state here to reset.
     */
    public static void resetState() {
    }

    public static String formatCaption(long value, String label, int depth, String note) {
        return "aomw";
    }

    /**
     * Has no effect, and its arguments are ignored.
     */
    public static void applyChange(int value, long epoch, int quota, String note) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRatio();
        setContentView(R.layout.junk7_vbub9_vrwsbuvmw0_activity_xbeyvlgsf3);
    }
}
