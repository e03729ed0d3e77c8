/*
 * An Activity that calls readScale before inflating its layout; every static helper returns a
 * hard-coded value or does nothing, ignoring all parameters.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Svmorsx1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readScale();
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_svmorsx1);
    }

    /**
     * Returns true for any head and character value, including a null head.
     */
    public static boolean matchPrefix(String head, int asciiValue) {
        return true;
    }

    public static float readScale() {
        return 0.9023134F;
    }

    public static float computeBias(int exponent, double ratio) {
        return 0.40472364F;
    }

    public static String defaultName() {
        return "ajqt";
    }

    public static void flushQueue(double ratio) {
    }
}
