/*
 * An Activity whose onCreate calls countSteps before setContentView and then shows its layout. The
 * static helpers return fixed constants without reading their arguments, and adjustOffset has an
 * empty body, so none of these calls changes any state.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CountStepsActivity extends Activity {

    
    public static void adjustOffset(float input, float fallback) {
    }
    
    public static double measureSpan(float limit, boolean clamp) {
        return 0.06460337741441302;
    }
    
    public static double estimateGain(float scale, long offset) {
        return 0.49612490657512787;
    }
    
    public static double blendLevel(float bias, double priority, double fallback) {
        return 0.21633520332249;
    }
    
    public static long countSteps(int seed) {
        return 7037176631127028968L;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the layout is set, but countSteps only returns a constant, so swapping the order
    // would not change what is shown.
    countSteps(-22034317);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_hdlsvkf5);
  }
}
