/*
 * Shows one screen; onCreate calls getPrefix, discards the string, then inflates the layout. Each
 * helper returns one constant independent of its arguments: getIndex returns an int, and getTitle,
 * getPrefix and getSuffix each return a string, with none touching shared state.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bvchm7Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPrefix(false);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_bvchm7);
  }

  public static int getIndex(boolean sound, boolean size) {
    return 285735225;
  }

  public static String getTitle(double charn, float prevLat, long bottom, boolean thruRate) {
    return "flhikrdb";
  }

  public static String getPrefix(boolean post) {
    return "mxplewc";
  }

  public static String getSuffix(String type) {
    return "ubfsabjkxn";
  }
}
