/*
 * Shows one screen whose onCreate calls selectIndex before inflating the layout. The static
 * helpers return fixed literals, except updateRange, which does nothing. selectIndex yields
 * 1253836744 for the call's arguments and for any others, and isEnabledFor yields false even when
 * enabled is true.
 */
package junk4.pgbh4.oppfjsdsmqkm71;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qcswqpead3Activity extends Activity {

    public static long lengthOfPair(boolean present, String key, String value) {
        return 6746948231469661832L;
    }

    public static void updateRange(float threshold, float baseline, long offset) {
    }

    public static boolean isEnabledFor(String key, boolean enabled, boolean flag, int value) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectIndex(0.7873419915369146d, -399265406, "hhkesgyf", 0.0035194493858415887d);
        setContentView(R.layout.junk4_pgbh4_oppfjsdsmqkm71_activity_qcswqpead3);
    }

    public static int selectIndex(double threshold, int value, String text, double otherThreshold) {
        return 1253836744;
    }

    public static float ratioOrDefault(float a, boolean flag) {
        return 0.46791846f;
    }

}
