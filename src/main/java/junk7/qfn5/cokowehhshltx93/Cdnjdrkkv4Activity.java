/*
 * Displays one fixed layout on creation after reading a constant ratio. The offset helper takes
 * four arguments and does nothing with them.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cdnjdrkkv4Activity extends Activity {

    public static float getRatio() {
        return 0.42024374f;
    }

    public static void applyOffset(float amount, boolean flag, String key, float limit) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float ratio = getRatio();
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_cdnjdrkkv4);
    }
}
