/*
 * onCreate calls readLimit and then inflates the activity's layout. The five static helpers each
 * return a fixed value and share no state.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xcitsfqr2Activity extends Activity {
    public static boolean isVisible(boolean flag) {
        return true;
    }
    /**
     * The result ignores width, height and scale, so zero or negative sizes give the same area as
     * any other input.
     */
    public static double computeArea(double width, double height, float scale) {
        return 0.9241443659577059;
    }
    public static String buildSummary(double value, float scale, int count) {
        return "alsssnvk";
    }
    public static int readLimit() {
        return -1410269362;
    }
    public static int readOffset() {
        return -806996990;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readLimit();
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_xcitsfqr2);
    } 
}
