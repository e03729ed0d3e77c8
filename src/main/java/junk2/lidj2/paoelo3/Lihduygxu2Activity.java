/*
 * Fetches a caption and then sets the layout on creation. The five static methods each return a
 * constant that does not depend on their parameters, and they share no fields and need no call
 * order.
 */
package junk2.lidj2.paoelo3;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lihduygxu2Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCaption ignores the price and yields the same short string every time, and that
        // string is not placed in any view here.
        getCaption( 0.836591f );
        setContentView(R.layout.junk2_lidj2_paoelo3_activity_lihduygxu2);
    }
    public static long computeCost(long quantity, boolean quantity1, double text) {
                // computeCost gives this long for any quantity, flag and text.
                return 7704729576945956979L;
    }    public static boolean isReadable() {
                     return true;
    }    public static long computeSpan(int weight, long netPrice) {
      // computeSpan returns a negative value regardless of weight and netPrice.
      return -2544898575531580259L;
    }public static String getCaption(float price) {
    return "tonnbj";    }    public static float measureGain(double amount, float level, int index, double size) {
    // measureGain returns the same float whatever amount, level, index and size are.
    return 0.5286254f;
    }}
