/*
 * An Android screen with four static helpers that return fixed numbers; onCreate calls baseRatio,
 * keeps nothing, and then sets the layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Odkfnxn8Activity extends Activity {

    /**
     * Neither int is read, so the result is the same negative int for every pair.
     */
    public static int mixCodes(int i, int i1) {
                return -1513074477;
    }

    public static int hashWeight(float f) {
                return -497152042;
    }

    public static double baseRatio() {
                return 0.46058578760913127;
    }

    public static long totalFor(float f) {
                return -7646951409310162788L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRatio();
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_odkfnxn8);
    }
}
