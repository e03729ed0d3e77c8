/*
 * An Android screen with five static helpers that ignore their arguments; onCreate calls
 * verifyLabel and then sets the layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Olikqmeh13Activity extends Activity {

    /**
     * Returns false for any label, including null.
     */
    public static boolean verifyLabel(String s1, boolean b, float f, boolean b1) {
                return false;
    }

    public static boolean isEnabled(boolean b, long l1) {
                return true;
    }

    public static String nameForCount(long l1) {
                return "cebuiyhrqy";
    }

    public static int codeForMix(boolean b, long l1, double d, float f) {
                return -290396545;
    }

    /**
     * Empty body; neither argument has any effect.
     */
    public static void applyStep(int i, float f) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean result is not kept, so the screen opens the same way either way.
        verifyLabel("axxjvc", true, 0.20765764F, true);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_olikqmeh13);
    }
}
