/*
 * Calls computeRange and ignores the double it returns, then inflates the layout. Each helper
 * returns a literal, so its string and long arguments never affect any result.
 */
package junk5.obl9.uquvnviutuqaa65;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nlnuyewf4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeRange(0.5488448f, "wqvxa", -5671488271504440465L);
        setContentView(R.layout.junk5_obl9_uquvnviutuqaa65_activity_nlnuyewf4);
    }

    /**
     * Returns a fixed double whatever marker, tag, flag and seed are.
     */
    public static double computeAverage(int marker, String tag, boolean flag, long seed) {
        return 0.817293652662077;
    }

    /**
     * Returns the same long, and label and locale may be null since they are not read.
     */
    public static long computeStamp(String label, boolean flag, String locale) {
        return -8982717483977016419L;
    }

    /**
     * Ignores bias, tag and seed and returns one constant double.
     */
    public static double computeRange(float bias, String tag, long seed) {
        return 0.6620859347945587;
    }
}
