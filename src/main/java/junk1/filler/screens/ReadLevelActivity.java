/*
 * An Activity that calls readLevel and then sets its layout, discarding the value. The four static
 * helpers each return a fixed constant, and none reads its parameters or any shared state, so the
 * order of calls among them does not matter.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadLevelActivity extends Activity {

    
    public static float resolveMode(boolean signed, String label, boolean fallback) {
        return 0.96950996F;
    }
    
    public static long roundTicks(long value) {
        return 9064413405345545L;
    }
    
    public static float readLevel() {
        return 0.07847142F;
    }
    
    /**
     * Accepts null strings without error because no parameter is dereferenced.
     */
    public static double joinScores(String user, String token, String fallback, float bias) {
        return 0.07487110342462389;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readLevel();
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_wnqkk6);
  }
}
