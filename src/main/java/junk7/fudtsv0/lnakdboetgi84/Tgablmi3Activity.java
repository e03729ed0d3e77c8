/*
 * Calls getWidth before inflating one layout and ignores its result. The four static getters keep
 * no state: getWidth, getDepth and getHeight each return their own fixed double, and getName
 * returns a fixed string, whatever arguments are passed.
 */
package junk7.fudtsv0.lnakdboetgi84;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tgablmi3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWidth();
        setContentView(R.layout.junk7_fudtsv0_lnakdboetgi84_activity_tgablmi3);
    }

    public static double getWidth() {
        return 0.44497827920454236;
    }

    public static double getDepth() {
        return 0.5803001234465318;
    }

    public static double getHeight(final boolean flag, final float factor, final String label) {
        return 0.8342040914498072;
    }

    public static String getName(final float ratio) {
        return "hgooge";
    }
}
