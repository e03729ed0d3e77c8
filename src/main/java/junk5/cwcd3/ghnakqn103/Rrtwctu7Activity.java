/*
 * An Android screen that calls an empty static method during creation and then inflates its
 * layout.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rrtwctu7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performNinthNoOp(0.5131578F, -2506253923208970831L, true, -1031124565151741752L);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_rrtwctu7);
    }

    /**
     * Returns the same float for any counts and ratio.
     */
    public static float computeNinthFloat(int count, double ratio, int otherCount){ return 0.90224534F; }
    /**
     * Empty body; none of its four arguments is read.
     */
    public static void performNinthNoOp(float scale, long value, boolean flag, long otherValue){}

}
