/*
 * An Android screen that calls an empty static method during creation, then inflates its layout;
 * its other helpers each return a fixed value.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hxuilgo2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performSecondNoOp();
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_hxuilgo2);
    }

    /**
     * Has an empty body, so calling it changes no state.
     */
    public static void performSecondNoOp(){}
    public static double computeSecondDouble(int count){ return 0.603601119578822; }
    public static boolean checkSecondFlag(double ratio, double otherRatio){ return true; }
    public static String deriveSecondText(long value, long otherValue, int count){ return "ulhpl"; }

}
