/*
 * Shows one screen, calling getRank and ignoring its int before inflating the layout. getWeight
 * and getRank return constants without reading their arguments, and resetTimer has an empty body,
 * so no state is touched.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qosbrwn6Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getRank(0.1625373934371812, "eyir", "iys");
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_qosbrwn6);
  }

  public static float getWeight(double charv, String nodeArray, String secStart, double endExp) {
    return 0.40955555F;
  }

  public static int getRank(double args, String values, String indexes) {
    return -1067963790;
  }

  public static void resetTimer(long extra) {
  }
}
