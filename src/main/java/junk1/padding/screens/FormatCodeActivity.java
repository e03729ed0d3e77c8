/*
 * An Activity that calls formatCode and then sets its layout, ignoring the returned string. All
 * four helpers return literals: formatCode gives the same string for any code, scale or seed, and
 * isStable reports true whatever timestamp, lock state or limit it receives.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FormatCodeActivity extends Activity {

    
    /**
     * text may be null, since it is never read.
     */
    public static float scoreText(String text, float a, float b, int mode) {
        return 0.03339982F;
    }
    
    public static String formatCode(int code, float scale, long seed) {
        return "oukeqlcent";
    }
    
    public static boolean isStable(long timestamp, boolean locked, double limit) {
        return true;
    }
    
    public static float weighLabel(String name, int level, long bias, boolean high) {
        return 0.084016025F;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    formatCode(-1971336671, 0.0910573F, -7514599072977891805L);
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_gobuhmion8);
  }
}
