/*
 * Activity that calls an empty static method with an int and a string in onCreate, then inflates
 * its layout.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nvgmscn0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyPrefix(2013952862, "mdysgeq");
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_nvgmscn0);
    }

    public static void applyPrefix(int seed, String note) {
    }

    /**
     * Returns one fixed long, so the result does not change with a, b or seed, null strings
     * included.
     */
    public static long computeHash(String a, String b, int seed) {
        return -432117947173153217L;
    }
}
