/*
 * Displays one screen after calling fetchDelay, whose constant result is discarded; dispatchUpdate
 * has an empty body and is not called from onCreate.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DelayActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fetchDelay("oihqbkt", false);
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_porvrgr3);
  }

  public static void dispatchUpdate(boolean flag, int count, String label, long total) {
  }

  public static long fetchDelay(String label, boolean flag) {
    return 6547980215858160958L;
  }
}
