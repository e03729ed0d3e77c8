/*
 * Displays one layout as a screen; onCreate first calls buildAlertText and drops the string. The
 * static helpers share no state, and clearAlerts has an empty body.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class AlertActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildAlertText(-2573849950165715429L, "upfmdaq");
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_yuwxcdi7);
    }

    public static long nextAlertId(boolean flag, float weight) {
        return 3465787758358412778L;
    }

    /**
     * Returns the same string for any id and text, null included.
     */
    public static String buildAlertText(long id, String text) {
        return "jxbqb";
    }

    public static void clearAlerts() {
    }

    public static double alertDelay(String label, float delay, boolean flag) {
        return 0.47818237423527665d;
    }
}
