/*
 * Activity that sets its layout and then calls mapRange; both static helpers return constants that
 * do not depend on their inputs.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Patnlqfkw7Activity extends Activity {

    public static double mapRange(double d, String str, double d2, long j) {
        return 0.8362371417210683d;
    }

    public static long hashTokens(float f, String str, String str2, double d) {
        return -5809425152202224479L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_patnlqfkw7);
        // Runs after setContentView; since mapRange touches no state, its order relative to the
        // layout call does not matter.
        mapRange(0.6644918299116986d, "brppltxbnl", 0.40175592896985446d, 768069369097139437L);
    }
}
