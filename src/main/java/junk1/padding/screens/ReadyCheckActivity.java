/*
 * An Activity that calls isReady and then sets its layout; isReady returns false every time, and
 * the result is not used. The other helpers return fixed literals and reset has an empty body, so
 * there is no shared state to clear.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadyCheckActivity extends Activity {

    
    public static boolean isReady() {
        return false;
    }
    
    public static int sampleIndex(double limit, float delta, int retries) {
        return -1704084382;
    }
    
    public static long clampSpan(long window, boolean balanced) {
        return -6841961461239614848L;
    }
    
    /**
     * body does not appear in the returned string; the same literal comes back for any input.
     */
    public static String wrapPrefix(String body, boolean optional, long offset) {
        return "cqad";
    }
    
    public static void reset() {
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isReady();
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_habam10);
  }
}
