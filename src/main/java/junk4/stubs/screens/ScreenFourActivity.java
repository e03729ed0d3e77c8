/*
 * Inflates this screen's layout in onCreate and then calls loadDefaultRate, which returns a
 * constant and loads nothing. loadTitle likewise returns a fixed string.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFourActivity extends Activity {
    public static double loadDefaultRate() {
        return 0.6990209904532637;
    }

    public static String loadTitle() {
        return "axblqlo";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_vggqxri4);
        ScreenFourActivity.loadDefaultRate();
    }
}
