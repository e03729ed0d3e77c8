/*
 * Inflates its layout resource, then calls a static limit check with fixed arguments; the check
 * answers false for any input and its result is dropped.
 */
package junk9.tkpy1.myotjkadw7;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xxgotm5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_tkpy1_myotjkadw7_activity_xxgotm5);
        checkLimit(2821307829982574489L, (-4123733902840919941L), 0.9605082181914838, 0.8692314f);
    }

    public static boolean checkLimit(long first, long second, double value, float ratio) {
        return false;
    }
}
