/*
 * onCreate calls buildTitle before inflating its layout. buildTitle returns a fixed string
 * whatever flags or text it receives, and the other helpers also return constants, so the screen's
 * content comes only from the layout.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TitleActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    buildTitle(true, "iog", true);

    setContentView(R.layout.junk9_riy3_wwfgnmmju50_activity_wffwxo2);

}

    /**
     * True for every flags value, zero and negative included.
     */
    public static boolean isEnabled(long flags) {
        return true;
    }

    public static String buildTitle(boolean alpha, String beta, boolean gamma) {
        return "tlcexrme";
    }

    public static float scaleFactor(double units) {
        return 0.879148F;
    }
}
