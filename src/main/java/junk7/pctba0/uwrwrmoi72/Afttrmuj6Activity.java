/*
 * Shows one screen by inflating its layout; calcOffset is not called by onCreate and returns the
 * same long whatever its arguments.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Afttrmuj6Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_afttrmuj6);
  }

  public static long calcOffset(String parent, int funSum, double offset) {
    return 1685099630027225561L;
  }
}
