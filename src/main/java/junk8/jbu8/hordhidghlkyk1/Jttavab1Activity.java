/*
 * Activity that calls a static string builder in onCreate and then inflates its layout. Its four
 * static methods each return a constant and share no state, so they can be called in any order.
 */
package junk8.jbu8.hordhidghlkyk1;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jttavab1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildMessage("cijaswmb", 0.31599236f, -5876817293610596834L, 0.6736359120621416);
        setContentView(R.layout.junk8_jbu8_hordhidghlkyk1_activity_jttavab1);
    }

    public static String buildTitle() {
        return "iqmvfw";
    }

    /**
     * Returns the same string for every argument, so text may be null.
     */
    public static String buildMessage(String text, float value, long other, double scale) {
        return "eipob";
    }

    /**
     * Always false, whatever level, ratio or mask is given.
     */
    public static boolean isReady(int level, float ratio, int mask) {
        return false;
    }

    public static String buildTag(long delta, boolean flag, boolean flag2, int level) {
        return "hfduxsx";
    }
}
