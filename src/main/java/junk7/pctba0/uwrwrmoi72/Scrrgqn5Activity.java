/*
 * Shows one screen, inflating the layout and then calling getPriority, whose int is dropped.
 * isValid and isReady always report false, while getPriority, getHeader and getStamp return
 * constants; none reads an argument or keeps state, so repeated calls agree.
 */
package junk7.pctba0.uwrwrmoi72;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Scrrgqn5Activity extends Activity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.junk7_pctba0_uwrwrmoi72_activity_scrrgqn5);
    getPriority("pmwep", true);
  }

  public static boolean isValid(float words, float radius, int doublePassInv) {
    return false;
  }

  public static boolean isReady(long power, long range, int invalidNode, boolean posHead) {
    return false;
  }

  public static int getPriority(String abScaries, boolean sense) {
    return -1027879927;
  }

  public static String getHeader(int feats) {
    return "xfqpr";
  }

  public static long getStamp(int precNum, int endExp, boolean infix) {
    return -8767098844965307274L;
  }
}
