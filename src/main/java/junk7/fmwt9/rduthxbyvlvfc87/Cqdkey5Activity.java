/*
 * Shows one screen built from a single layout resource. Before inflating it, onCreate calls
 * getOffset and drops the int it returns. Each static helper ignores its arguments and returns a
 * fixed value, so no call depends on its input or on an earlier call.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cqdkey5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOffset(0.73505527F, -710239776);
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_cqdkey5);
    }

    public static float getRatio(final float ratio) {
        return 0.81650674F;
    }

    public static String getLabel(final String label, final boolean flag, final boolean visible, final String code) {
        return "tgp";
    }

    public static float getWeight(final int count, final String label, final boolean enabled, final String tag) {
        return 0.977721F;
    }

    public static int getOffset(final float ratio, final int count) {
        return -1170747891;
    }
}
