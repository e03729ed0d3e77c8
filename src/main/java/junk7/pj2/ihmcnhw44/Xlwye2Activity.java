/*
 * Shows one screen, first calling getTimeout, which returns the same long for any flag, boolean or
 * float, then inflating its layout.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xlwye2Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTimeout(6952816173112140338L, false, 0.062203944F);
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_xlwye2);
  }

  public static long getTimeout(long flag, boolean evenZeroed, float extraCurrChar) {
    return -2407282166249297743L;
  }
}
