/*
 * Calls getGamma with a literal label, discards the constant float it returns, and inflates one
 * layout. getBeta returns the same int for any range or inclusive flag, and getAlpha returns a
 * fixed float for any label.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kcbbbk4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getGamma("pcnua");
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_kcbbbk4);
    }

    public static float getGamma(final String label) {
        return 0.85402226F;
    }

    public static int getBeta(final float threshold, final int min, final boolean inclusive, final int max) {
        return 176739299;
    }

    public static float getAlpha(final String label, final boolean active) {
        return 0.048900664F;
    }
}
