/*
 * Calls a ratio helper before setting the layout. The four static methods return fixed values or
 * do nothing, and none reads its arguments or any shared field.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sbkpn7Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeRatio does no division: for these inputs, as for any others, it returns the same
        // float.
        computeRatio( 0.4074372433165485, -3448045583254167296L );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_sbkpn7);
    }
    /**
     * isMatch returns true for every string, flag and int, so it never rejects a candidate.
     */
    public static boolean isMatch(String byte3, boolean first, boolean mass, int text) {
         return true;
      }

    public static float computeRatio(double first, long limit) {
    return 0.65608007f;
    }    public static void clearCount(int value) {
     }

    /**
     * isPending also answers true whatever limit, size or other values are passed.
     */
    public static boolean isPending(String netPrice, long limit, int fileSize, float second) {
         return true;
      }
}
