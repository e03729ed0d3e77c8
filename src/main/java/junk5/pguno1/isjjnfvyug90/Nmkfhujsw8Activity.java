/*
 * Calls readOffset, drops the double, then shows the layout. The other two helpers build fixed
 * strings without reading their inputs.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nmkfhujsw8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readOffset();
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_nmkfhujsw8);
    }

    public static double readOffset() {
        return 0.3251036776596129;
    }

    /**
     * Returns one constant string; ready, seed and profile are not read.
     */
    public static String buildHint(boolean ready, float seed, String profile) {
        return "waadtrwyp";
    }

    /**
     * Returns the same string for every id.
     */
    public static String buildTag(int id) {
        return "itw";
    }
}
