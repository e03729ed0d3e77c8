/*
 * onCreate calls applyDelay, whose empty body returns at once, so no pause happens before the
 * layout is set. computeAlpha returns a constant for any input.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DelayActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    applyDelay(0.07945271967195333, -3721758366140905636L, false);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_frgmnwyht10);

}

    /**
     * Neither seconds, millis nor wait is read, so passing true for wait still blocks nothing.
     */
    public static void applyDelay(double seconds, long millis, boolean wait) {
    }

    public static float computeAlpha(float beta, double gamma, double delta) {
        return 0.22561467F;
    }
}
