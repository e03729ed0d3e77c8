/*
 * Inflates a fixed layout, then calls a summary helper whose constant string is dropped, and the
 * input tracker is empty while the caption helper returns a literal.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qbhulgetu5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_qbhulgetu5);
        summaryOf(4571043780388236306L, false);
    }

    public static void trackInput(String delta, double seed) {
    }

    public static String summaryOf(long offset, boolean active) {
        return "xapmhnwjjk";
    }

    public static String captionFor(float threshold) {
        return "xswhwwtqoc";
    }
}
