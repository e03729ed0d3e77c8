/*
 * Shows one screen: onCreate inflates the layout and then calls averageSpan. storeThreshold has an
 * empty body and the other helpers return fixed literals, so averageSpan gives 0.7903261795410095
 * whether isPositive is false or true, and pickSlot returns 1230174539 for any base, delta and
 * offset.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xgfsblm5Activity extends Activity {

    public static float blendLevel(float startValue, double delta, float step) {
        return 0.58511615f;
    }

    public static float windowScale(boolean clear, boolean enabled, long duration) {
        return 0.9659477f;
    }

    public static double averageSpan(float startScale, double endScale, boolean isPositive) {
        return 0.7903261795410095d;
    }

    public static void storeThreshold(double epsilon) {
    }

    public static int pickSlot(double base, double delta, float offset) {
        return 1230174539;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_xgfsblm5);
        averageSpan(0.7856408f, 0.7709048606720668d, false);
    }

}
