/*
 * onCreate calls logEvent with fixed arguments and then inflates the activity's layout. logEvent
 * has an empty body, so nothing is recorded, and the other helpers return constants.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gudmx1Activity extends Activity {
    public static float computeScore(String name, int count, boolean first, boolean second) {
        return 0.47166032F;
    }
    public static String loadCaption() {
        return "ecekpt";
    }
    public static void logEvent(String name, float level, boolean flag, String text) {
    }
    public static float readScale(boolean flag) {
        return 0.7039397F;
    }
    /**
     * The result does not depend on count, so zero, negative and large counts all give the same
     * negative value.
     */
    public static int adjustCount(int count) {
        return -74402989;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("lrlnnvkxt", 0.88616425F, true, "osrti");
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_gudmx1);
    } 
}
