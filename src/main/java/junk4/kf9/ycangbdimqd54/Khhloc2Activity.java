/*
 * Shows a fixed layout after calling a static title helper whose string result is discarded, and
 * each helper returns a literal without reading any argument or field.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Khhloc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchTitle();
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_khhloc2);
    }

    public static String fetchTitle() {
        return "nrmddknlw";
    }

    /**
     * Returns true for any combination of flags and doubles.
     */
    public static boolean isReady(boolean enabled, boolean prefersDark, double threshold,
            double ratio) {
        return true;
    }

    public static int countItems(double base, double scale, int limit, float ratio) {
        return 266787176;
    }

    public static float mixLevel(boolean enabled, double base, double limit, boolean clamp) {
        return 0.14202476f;
    }
}
