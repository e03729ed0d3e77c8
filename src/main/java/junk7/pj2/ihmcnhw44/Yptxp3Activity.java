/*
 * Shows one screen, calling refresh before inflating its layout. refresh and updateCache have
 * empty bodies, isActive always returns true, and getLabelText and getMode return fixed values, so
 * no helper reads its arguments or keeps state.
 */
package junk7.pj2.ihmcnhw44;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yptxp3Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    refresh(0.1274516F);
    setContentView(R.layout.junk7_pj2_ihmcnhw44_activity_yptxp3);
  }

  public static boolean isActive(int cycleOffb, long peekFare) {
    return true;
  }

  public static String getLabelText(int pushIngNodes, boolean populatIgoto) {
    return "wqfmsmy";
  }

  public static int getMode(double nextLO) {
    return 292237273;
  }

  public static void refresh(float charGen) {
  }

  public static void updateCache(double extraNode, long begAbCp, long offsets, float mutCheckingTraverse) {
  }
}
