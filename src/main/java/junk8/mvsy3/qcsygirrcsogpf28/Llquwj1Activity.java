/*
 * Activity that calls an empty static method in onCreate before inflating its layout. The other
 * two static methods return constants.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Llquwj1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyHold(-5893552022775273217L);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_llquwj1);
    }

    public static void applyHold(long seed) {
    }

    /**
     * Gives the same string whether flag is true or false.
     */
    public static String buildNote(boolean flag) {
        return "qyfsybhyu";
    }

    public static double computeYield() {
        return 0.14806687399599994;
    }
}
