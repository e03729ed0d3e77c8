/*
 * Shows one screen: onCreate calls estimateDelay, which returns a fixed value without using ratio,
 * value or factor, and then inflates the layout. dispatchEvent has an empty body.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenTwoActivity extends Activity {
    public static long estimateDelay(double ratio, long value, double factor) {
        return 3900517750309589549L;
    }

    public static void dispatchEvent(double ratio, double amount, boolean enabled) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTwoActivity.estimateDelay(0.7945373985992954, 6972641089657784698L, 0.8843742842091002);
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_tdlms2);
    }
}
