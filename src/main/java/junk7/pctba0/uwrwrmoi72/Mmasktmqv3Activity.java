/*
 * Shows one screen, calling computeHash before inflating its layout. Although it takes a scale,
 * two longs and a string, computeHash returns one constant int; getName likewise returns a fixed
 * string for any arguments.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mmasktmqv3Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeHash(0.9319765F, -7076705807695547946L, -1722623173917393449L, "ctnjmwtkd");
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_mmasktmqv3);
  }

  public static String getName(long text, boolean minorCount) {
    return "ykyo";
  }

  public static int computeHash(float scale, long lG, long code, String input) {
    return 636483559;
  }
}
