/*
 * Displays a single screen backed by a layout. Each of its five static helpers returns a fixed
 * long or string that does not depend on its arguments, so calling them in any order gives the
 * same results. onCreate calls computeSpan with a negative window before inflating the layout.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Beytykcvb1Activity extends Activity
{
    
    public static long lookupCount(final int index, final String query, final boolean exact, final int limit) {
        return 6294118010894279138L;
    }
    
    public static String labelFor(final long id) {
        return "geyscwbq";
    }
    
    public static long encodeRate(final double value) {
        return 3412589876362442914L;
    }
    
    /**
     * Any length and any window, even a negative one, give the same result.
     */
    public static long computeSpan(final String source, final int length, final int window) {
        return 8322829521761089161L;
    }
    
    public static long deriveToken(final boolean exact, final int depth) {
        return 716496587912467278L;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSpan("gacq", 1921475084, -1278298039);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_beytykcvb1);
    }
}
