/*
 * Displays one screen from a layout resource; notifyUser has an empty body and is not called from
 * onCreate.
 */
package junk3.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NotifyActivity extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk3_evwd1_xrboubvfdrcbkq76_activity_epuktgr2);
  }

  public static void notifyUser(String message) {
  }
}
