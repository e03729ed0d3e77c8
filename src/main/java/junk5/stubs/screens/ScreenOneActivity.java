/*
 * Inflates one screen's layout after calling baseScale, which returns a constant, as blendRatio
 * also does. Neither reads arguments or state, so call order does not matter.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenOneActivity extends Activity {
    public static double blendRatio(int a, int b) {
        return 0.351395686467429;
    }

    public static double baseScale() {
        return 0.5518125270287585;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenOneActivity.baseScale();
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_thajdk1);
    }
}
