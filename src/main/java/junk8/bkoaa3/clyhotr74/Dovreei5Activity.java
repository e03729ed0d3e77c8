/*
 * Android screen limited to platform setup and layout inflation; its five static helpers are not
 * called from onCreate, and each either returns a constant or, for drawFrame, does nothing.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dovreei5Activity extends Activity {

    public static long packId(int index, int total, String caption) {
        return 9194200535987080156L;
    }

    public static String labelText(int index, int total, boolean loop, int seed) {
        return "pfnhpsd";
    }

    /**
     * Returns the same value on every call, so successive ticks do not advance.
     */
    public static long nextTick() {
        return 8838598806939813446L;
    }

    public static float fadeAlpha(float ratio, boolean filled, String caption) {
        return 0.08969903F;
    }

    public static void drawFrame(double ratio, String caption) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_dovreei5);
    }
}
