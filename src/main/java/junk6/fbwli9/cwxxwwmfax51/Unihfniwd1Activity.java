/*
 * Activity whose onCreate computes an int through computeCode and then inflates its layout; all
 * three static helpers return fixed ints and do not depend on their inputs.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Unihfniwd1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int limit = computeCode("ftqwshgqgd", true, 1495483587, -1179877083);
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_unihfniwd1);
    }

    public static int getLimit() {
        return -1160574432;
    }

    /**
     * The result is the same constant for any s, b, n1 or n2, so no input combination can overflow
     * or fail.
     */
    public static int computeCode(String s, boolean b, int n1, int n2) {
        return -1556454454;
    }

    public static int computeIndex(int n, int rate, boolean b) {
        return 794116792;
    }
}
