/*
 * An Android screen with three static helpers returning fixed values; onCreate sets the layout and
 * then calls computeYield without keeping its result.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fqbgmec12Activity extends Activity {

    public static double computeBalance(float f, long l1, double d, double d1) {
                return 0.25232527077555966;
    }

    public static double computeYield(int i, float f, double d) {
                return 0.6137666784034701;
    }

    /**
     * Returns true for any input, including a null s1, since no argument is read.
     */
    public static boolean isReady(int i, float f, int i1, String s1) {
                return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_fqbgmec12);
        // The helper reads no view, so it could equally run before setContentView.
        computeYield(-145551679, 0.4608127F, 0.5248015918174577);
    }
}
