/*
 * An Activity that calls readOffset before setting its layout, discarding the result. The four
 * helpers return fixed literals: isEnabled is always true, and toTimestamp yields the same
 * negative long for any weight.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadOffsetActivity extends Activity {

    
    /**
     * scope may be null; no parameter is read.
     */
    public static float mixScore(double scale, String scope, boolean optional, double baseline) {
        return 0.14799929F;
    }
    
    public static boolean isEnabled() {
        return true;
    }
    
    public static double readOffset() {
        return 0.496140011171734;
    }
    
    public static long toTimestamp(int weight) {
        return -103374066690399049L;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readOffset();
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_sapavaqd4);
  }
}
