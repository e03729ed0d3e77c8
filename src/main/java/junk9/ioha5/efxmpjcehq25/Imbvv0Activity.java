/*
 * Calls computeCode with fixed arguments before inflating the layout. Both static helpers return
 * literals that do not depend on their inputs.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Imbvv0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeCode(-899039072158184016L, 0.8844235f, 0.24540281f, -318826223);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_imbvv0);
    }

    /**
     * The result is not derived from start, end, delta or step. The call in onCreate and a call
     * with all zeros return the same int.
     */
    public static int computeCode(long start, float end, float delta, int step) {
        return 1378985507;
    }

    /**
     * Returns true for every value, NaN included.
     */
    public static boolean isValid(double value) {
        return true;
    }
}
