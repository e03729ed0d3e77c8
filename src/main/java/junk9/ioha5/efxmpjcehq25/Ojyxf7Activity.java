/*
 * Sets its layout and then calls getHint. Every static method here returns a literal and reads
 * none of its parameters, so each gives the same result on every call.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ojyxf7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_ojyxf7);

        getHint("xdsp");
    }

    public static long getTimeout(boolean flag, double percentage) {
        return -8821706624787829623L;
    }

    /**
     * Returns true for all inputs, and no bounds are compared.
     */
    public static boolean checkRange(boolean base, float percentage, long factor, long index) {
        return true;
    }

    public static double getBias(float offset, boolean width) {
        return 0.22441328796452276;
    }

    /**
     * Any suffix, null included, yields the same string.
     */
    public static String getHint(String suffix) {
        return "kmepwx";
    }
}
