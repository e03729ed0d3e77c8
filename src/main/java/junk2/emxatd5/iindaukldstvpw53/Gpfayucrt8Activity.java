/*
 * Shows one screen from its layout resource. onCreate calls fetchTotal with a fixed bias and label
 * before inflating the layout, and drops the long it returns. The other helpers return constants,
 * except resetCounter, which does nothing.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gpfayucrt8Activity extends Activity
{
    
    /**
     * Gives the same result for every value, unit and multiplier.
     */
    public static double scaleFactor(final int value, final String unit, final int multiplier) {
        return 0.5953424456938465d;
    }
    
    public static String nameForCode(final int code) {
        return "elrwofr";
    }
    
    public static long fetchTotal(final float bias, final String label) {
        return 5172932845221009763L;
    }
    
    public static void resetCounter(final double sampleSize, final boolean keepState) {
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchTotal(0.047997057f, "mocwkfeneq");
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_gpfayucrt8);
    }
}
