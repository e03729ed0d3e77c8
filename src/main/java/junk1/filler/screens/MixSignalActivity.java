/*
 * An Activity that calls mixSignal and then sets its layout, ignoring the returned long. Each of
 * the five static helpers returns one fixed literal whatever its inputs, so results never vary
 * with flags, seeds or strings.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MixSignalActivity extends Activity {

    
    public static long pickDelay(boolean ready, long offset) {
        return -8439092798952544335L;
    }
    
    /**
     * Returns true for every input, because start, end and limit are never compared.
     */
    public static boolean isWithinRange(long start, long end, float limit) {
        return true;
    }
    
    public static long pickOffset(boolean active, int seed) {
        return 7716654573218912848L;
    }
    
    public static long hashToken(int base, String extra, int current, int retries) {
        return -76517911635663544L;
    }
    
    public static long mixSignal(boolean strong, float scale, double offset) {
        return -4504850329752544966L;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mixSignal(true, 0.3072964F, 0.6658250268671778);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_sbeba7);
  }
}
