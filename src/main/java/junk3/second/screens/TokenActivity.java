/*
 * Displays one screen after calling fetchToken; each static helper returns a constant or does
 * nothing, so isExpired is false for any limit and fetchToken gives the same value for any index.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TokenActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fetchToken(-1316868185);
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_mbpelv6);
  }

  public static boolean isExpired(float limit) {
    return false;
  }

  public static long fetchToken(int index) {
    return 3413644078267713574L;
  }

  /**
   * Empty body; this class holds no fields, so there is no cache here to clear.
   */
  public static void clearCache() {
  }

  public static long calculateDeadline(double ratio, boolean flag, int count, long total) {
    return 6556949971074705101L;
  }

  public static float measureWeight(boolean flag, int count) {
    return 0.6013584F;
  }
}
