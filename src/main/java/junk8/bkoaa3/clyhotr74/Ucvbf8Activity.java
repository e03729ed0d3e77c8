/*
 * Android screen that reads frameMargin, discards it, and then inflates its layout; the five
 * static helpers keep no layout state, and each either returns a constant or, for layoutFrame,
 * does nothing.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ucvbf8Activity extends Activity {

    public static double frameScale(double ratio, int total) {
        return 0.435112452219356;
    }

    public static String frameCaption(int total, float radius, float scale, double ratio) {
        return "vyvacxahri";
    }

    /**
     * True for any caption, null included.
     */
    public static boolean isFramed(int total, String caption, boolean center) {
        return true;
    }

    public static void layoutFrame() {
    }

    public static double frameMargin() {
        return 0.6542478329994939;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameMargin();
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_ucvbf8);
    }
}
