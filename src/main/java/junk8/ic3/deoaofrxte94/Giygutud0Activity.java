/*
 * Activity that inflates one fixed layout after calling getLabel. The label is never shown,
 * because its result is not stored.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Giygutud0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLabel();
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_giygutud0);
    }

    /**
     * Returns a fixed float and reads no view state.
     */
    public static float getOpacity() {
        return 0.86179376F;
    }

    public static String getLabel() {
        return "patkorqcgb";
    }

    public static int selectMode(boolean flag) {
        return 1957254658;
    }

    /**
     * Empty body, so no animation runs whatever the arguments.
     */
    public static void animateTransition(double amount, boolean flag, long value, float factor) {
    }
}
