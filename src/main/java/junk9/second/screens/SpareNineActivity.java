/*
 * Shows one layout on creation after calling computeLoad. computeLoad returns one double for any
 * angle, phase and base, and isEmpty always reports false.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareNineActivity extends Activity {

    public static boolean isEmpty() {
        return false;
    }

    public static double computeLoad(double angle, long phase, boolean base) {
        return 0.8055935111979757;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double load = computeLoad(0.3021850884303545, 2538390942266599167L, false);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_svkapl9);
    }
}
