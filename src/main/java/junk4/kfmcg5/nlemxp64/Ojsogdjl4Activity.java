/*
 * Calls an empty stamp method before inflating a fixed layout, and the text, pair-check and label
 * helpers return literals and ignore their arguments.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ojsogdjl4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampEvent(0.558087096654318d);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_ojsogdjl4);
    }

    public static void stampEvent(double hint) {
    }

    public static String textFor(boolean prefersDark) {
        return "ifjvefbt";
    }

    /**
     * Returns true for any thresholds, hash or limit.
     */
    public static boolean checkPair(double threshold, double base, int hash, float limit) {
        return true;
    }

    public static String labelPair(float ratio, float delta, double scale) {
        return "vrgfeuq";
    }
}
