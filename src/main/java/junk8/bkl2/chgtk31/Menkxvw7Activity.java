/*
 * Android screen that inflates its layout first and only then calls averageLevel; all three static
 * helpers keep no state, returning constants or doing nothing.
 */
package junk8.bkl2.chgtk31;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Menkxvw7Activity extends Activity {

    public static int sumCounts(double mean, long step, boolean error, int mod) {
        return -1223709051;
    }

    public static double averageLevel(float target, double todo, double payload) {
        return 0.2585954316311704;
    }

    public static void refreshView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bkl2_chgtk31_activity_menkxvw7);
        // Runs after setContentView; the order does not matter because the call touches no state.
        averageLevel(0.9701002F, 0.7554754562902417, 0.4056176611321296);
    }
}
