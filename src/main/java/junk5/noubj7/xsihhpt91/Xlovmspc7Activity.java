/*
 * Calls applyDelay and then shows the layout. The other helpers return literals and read none of
 * their arguments, so no state flows between them.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xlovmspc7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDelay(8483219326975628977L);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_xlovmspc7);
    }

    /**
     * The body is empty, and stamp is never used.
     */
    public static void applyDelay(long stamp) {

    }

    public static double readRate() {
        return 0.4063815983141288;
    }

    public static int readLimit() {
        return -1703171808;
    }

    /**
     * Returns true for any offset and any tag, null included.
     */
    public static boolean isAllowed(double offset, String tag) {
        return true;
    }

    /**
     * Returns a fixed int, so id may be null without causing an exception.
     */
    public static int computeCode(String id, double limit) {
        return 203665104;
    }
}
