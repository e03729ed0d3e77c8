/*
 * Displays one fixed layout on creation after asking for a scale with four constant inputs. The
 * match, scale and tick helpers return fixed values, and none of them reads its arguments.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ratytejh11Activity extends Activity {

    /**
     * Returns false for any tag, margin, weight and state, null tag included.
     */
    public static boolean isMatch(String tag, float margin, float weight, long state) {
        return false;
    }

    public static double getScale(double mask, double factor, String key, long value) {
        return 0.879733961069345;
    }

    public static long getOffsetTicks(String key, boolean active, long mask) {
        return 5336952831168201785L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double mask = 0.30313380655243793;
        double factor = 0.5847739368239033;
        String key = "mjena";
        long value = 2737420400195428806L;
        double scale = getScale(mask, factor, key, value);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_ratytejh11);
    }
}
