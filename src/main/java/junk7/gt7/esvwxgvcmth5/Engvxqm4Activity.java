/*
 * Activity that calls computeWeight during creation and then shows its own layout. The helpers
 * ignore every parameter: measureDistance and computeWeight hand back fixed fractions, isReady is
 * always true, and logMessage has an empty body.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Engvxqm4Activity extends Activity {

    public static double measureDistance(boolean enabled, long value, int count) {
        return 0.7156518280006906;
    }

    public static boolean isReady(float scale, long value) {
        return true;
    }

    public static float computeWeight(long value, int count, boolean enabled, float scale) {
        return 0.14268625F;
    }

    public static void logMessage(String message, boolean enabled, boolean visible) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this call to the base onCreate; leaving it out makes the framework
        // throw SuperNotCalledException when the activity starts.
        super.onCreate(savedInstanceState);
        computeWeight(-2083860914180966301L, 202773532, false, 0.36204863F);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_engvxqm4);
    }
}
