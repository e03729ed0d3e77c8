/*
 * An Activity that calls logEvent and then sets its layout; logEvent has an empty body, so the
 * call records nothing and its arguments are ignored.
 */
package junk1.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LogEventActivity extends Activity {

    
    public static void logEvent(int level, String label, int code) {
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    logEvent(-2124229833, "wkkgakmou", 643972222);
    setContentView(R.layout.junk1_ivlmpx1_hxdweejcyj11_activity_ipdkl10);
  }
}
