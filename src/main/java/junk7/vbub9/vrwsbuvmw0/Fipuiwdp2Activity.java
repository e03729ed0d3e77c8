/*
 * Android screen whose onCreate calls pickIndex before inflating its layout; the four static
 * helpers keep no state and return constants whatever their arguments.
 */
package junk7.vbub9.vrwsbuvmw0;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fipuiwdp2Activity extends Activity {

    public static float scoreLabel(String value, boolean flag, int count) {
        return 0.2721123F;
    }

    public static float measureDepth(double height) {
        return 0.86742055F;
    }

    public static float readOffset() {
        return 0.6520134F;
    }

    /**
     * Returns the same negative int for every input, so it is not a valid array position.
     */
    public static int pickIndex(float speed, boolean toggle, int total, boolean favorite) {
        return -844873096;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickIndex(0.8282552F, true, 163682215, false);
        setContentView(R.layout.junk7_vbub9_vrwsbuvmw0_activity_fipuiwdp2);
    }
}
