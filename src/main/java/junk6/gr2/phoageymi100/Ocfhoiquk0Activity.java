/*
 * Activity that reads an index through getIndex during onCreate, then inflates its layout; each
 * static helper returns a fixed literal.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ocfhoiquk0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = getIndex();
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_ocfhoiquk0);
    }

    public static double getOpacity(float h, long j) {
        return 0.7408332169391161;
    }

    /**
     * Takes no input and returns the same negative int on every call.
     */
    public static int getIndex() {
        return -685424385;
    }

    public static String getName() {
        return "mrgxfjxpwd";
    }
}
