/*
 * Displays one screen backed by a layout. onCreate first calls traceValue, which has an empty
 * body, with a fixed source, epsilon and bandwidth, then sets the content view.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kaqbg9Activity extends Activity
{
    
    public static String pickTag(final boolean flag, final boolean useDefault) {
        return "oba";
    }
    
    public static void pushSample(final double score) {
    }
    
    public static void traceValue(final String source, final float epsilon, final double bandwidth) {
    }
    
    /**
     * Returns the same negative int for any label, including null or empty.
     */
    public static int indexOfKey(final String label) {
        return -442949668;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceValue("sinduuvgpc", 0.22745264f, 0.12247346404233594d);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_kaqbg9);
    }
}
