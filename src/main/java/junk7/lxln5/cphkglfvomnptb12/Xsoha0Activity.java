/*
 * Activity that sets its layout and then calls buildTitle, which returns a fixed string.
 * isMatching is always true, countMatches returns a fixed negative int for any input, and
 * updateVisibility has an empty body, so it changes no view.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xsoha0Activity extends Activity {

    public static boolean isMatching(String name, long value, String label) {
        return true;
    }

    public static int countMatches(boolean enabled, String name, long value) {
        return -1721548430;
    }

    public static void updateVisibility(boolean visible) {
    }

    public static String buildTitle() {
        return "vkouaoow";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_xsoha0);
        buildTitle();
    }
}
