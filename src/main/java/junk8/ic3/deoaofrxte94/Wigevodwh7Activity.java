/*
 * Activity that inflates one fixed layout after calling updateViewport with two constant doubles.
 * Its helpers hold no fields, so no viewport or scale persists between calls.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wigevodwh7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateViewport(0.2393940154988401, 0.052269669237196115);
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_wigevodwh7);
    }

    /**
     * Returns a fixed float, with no interpolation between the two factors.
     */
    public static float lerpValue(float factor, float otherFactor, long value) {
        return 0.15253073F;
    }

    public static String describeValue(double amount) {
        return "pdkanqvc";
    }

    /**
     * Empty body, so nothing about the viewport changes.
     */
    public static void updateViewport(double amount, double otherAmount) {
    }

    public static float fallbackScale(boolean flag) {
        return 0.65820336F;
    }
}
