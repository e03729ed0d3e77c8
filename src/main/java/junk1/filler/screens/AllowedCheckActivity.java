/*
 * An Activity that shows one layout and runs a static check with a fixed answer: isAllowed ignores
 * all three arguments and returns true.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class AllowedCheckActivity extends Activity {

    
    public static boolean isAllowed(boolean active, boolean fallback, int retries) {
        return true;
    }
    
    public static float readBias() {
        return 0.7333394F;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_xpicj0);
    // The returned boolean is not kept, so this call does not affect the screen.
    isAllowed(false, true, -538919125);
  }
}
