/*
 * Calls isAllowed, which returns false for any threshold and tag, then inflates one layout without
 * checking that result. clearBuffer and writeRecord have empty bodies, so they neither clear nor
 * write anything.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vqhyucjr8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAllowed(-6555998382711124627L, "gabgjkpx");
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_vqhyucjr8);
    }

    public static void clearBuffer() {

    }

    public static void writeRecord(final double value, final String tag, final boolean strict, final double seed) {

    }

    public static boolean isAllowed(final long threshold, final String tag) {
        return false;
    }
}
