/*
 * Shows one screen by inflating its layout in onCreate and then calling logMessage. The body of
 * logMessage is empty, so nothing is written; the other helpers return fixed values.
 */
package junk4.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenThreeActivity extends Activity {
    public static int computeSlot(double ratio, float scale) {
        return -1854320463;
    }

    public static void logMessage(String text) {
    }

    /**
     * Returns true for every combination of arguments.
     */
    public static boolean isSupported(boolean flag, double ratio, long seed, boolean enable) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.junk4_vsfrc8_uagstfvosj57_activity_wrpoflbjd3);
        ScreenThreeActivity.logMessage("xnowb");
    }
}
