/*
 * Inflates its layout, then calls computeWeight with fixed arguments. Like the other static
 * methods here, it returns a literal, so no value computed here changes between calls.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Owktjlgc0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_owktjlgc0);

        computeWeight("ohemlon", 997157099, 0.56389445f);
    }

    public static int computeIndex(float weight, String offset) {
        return -1273166512;
    }

    public static boolean isEnabledFlag() {
        return false;
    }

    /**
     * A null name or a zero ratio cannot make this fail, because no parameter is used and the
     * result is always the same float.
     */
    public static float computeWeight(String name, int offset, float ratio) {
        return 0.7768631f;
    }
}
