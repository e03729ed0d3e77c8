/*
 * Activity that inflates one fixed layout in onCreate, after calling a static helper with two
 * constant longs.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Acwmawa1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scheduleRefresh(-9067017334352072590L, 8367315336865681526L);
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_acwmawa1);
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void scheduleRefresh(long value, long otherValue) {
    }
}
