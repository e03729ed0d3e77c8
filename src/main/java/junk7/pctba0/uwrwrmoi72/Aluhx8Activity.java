/*
 * Shows one screen, first calling computeScore and discarding its double, then inflating the
 * layout. computeScore reads none of its four arguments, so passing null strings does not throw.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aluhx8Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    computeScore("ehtnch", "jfbfmjg", 1035420029022764411L, "plgnkfnio");
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_aluhx8);
  }

  public static double computeScore(String lvl, String ext, long day, String data) {
    return 0.8872755432302406;
  }
}
