/*
 * Shows one screen: onCreate calls elapsedTicks and discards its value before setting the layout.
 * All three static helpers return constants, and isRunning reports false on every call.
 */
package junk5.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTwoActivity extends Activity {
    public static long elapsedTicks(float ratio) {
        return -1355768916966002288L;
    }

    public static boolean isRunning() {
        return false;
    }

    public static long deadlineMillis(double threshold, String name, String target) {
        return 3925030463089888026L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTwoActivity.elapsedTicks(0.36049604f);
        this.setContentView(R.layout.junk5_al6_gfouscikgt41_activity_rghyw2);
    }
}
