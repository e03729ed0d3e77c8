/*
 * An Android screen holding five static helpers, each returning a fixed value regardless of input;
 * onCreate calls only readRate, before setting the layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dewikuj5Activity extends Activity {

    /**
     * Same long for any string, including null, since s1 is never read.
     */
    public static long readStamp(String s1, boolean b) {
                return 5481186715141514476L;
    }

    public static double readOffset() {
                return 0.7029443606712071;
    }

    public static float readRate(boolean b, int i, boolean b1) {
                return 0.26426035F;
    }

    public static long readTotal(float f, double d) {
                return -7863832097971416200L;
    }

    /**
     * Always returns the same short string; none of the four arguments is read.
     */
    public static String readLabel(boolean b, float f, String s1, String s2) {
                return "eyk";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRate(true, -2039693241, false);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_dewikuj5);
    }
}
