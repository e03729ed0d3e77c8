/*
 * Activity that, after the base setup, obtains a float from getAlpha and then inflates its layout;
 * the four static getters each return a fixed literal regardless of arguments.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mpmxkqik2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The long argument does not affect the result: getAlpha returns the same float for any x.
        float gamma = getAlpha(-4394670060945949483L);
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_mpmxkqik2);
    }

    public static double getWeight(float f, String s) {
        return 0.4473023601477669;
    }

    public static float getScale(double v, String s) {
        return 0.7377327F;
    }

    public static float getAlpha(long x) {
        return 0.15098357F;
    }

    public static double getBeta() {
        return 0.5579875574908725;
    }
}
