/*
 * Displays one fixed layout on creation. Its helpers return fixed booleans or strings without
 * using their arguments.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Noaxrnx0Activity extends Activity {

    public static boolean isReady(float limit, int threshold) {
        return true;
    }

    public static String describeState(long seed, double value) {
        return "wrtxdxy";
    }

    /**
     * Builds "tsg" by appending "g" to "ts". The value argument is not read, so every integer
     * gives the same string.
     */
    public static String formatCode(int value) {
        String prefix = "ts";
        prefix += "g";
        return prefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int start = -2076021555;
        String seed = formatCode(start);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_noaxrnx0);
    }
}
