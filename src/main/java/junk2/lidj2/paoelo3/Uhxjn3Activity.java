/*
 * Computes an average before setting the layout. Each of the four static methods returns a single
 * constant that depends on none of its parameters, and none shares state.
 */
package junk2.lidj2.paoelo3;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uhxjn3Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeAverage does not combine order and rate: with one positive and one negative int
        // it returns the same double as for any other pair.
        computeAverage( 1446004327, -1160453023 );
        setContentView(R.layout.junk2_lidj2_paoelo3_activity_uhxjn3);
    }
    public static long computeBudget(boolean level, long title, int limit, long quantity) {
                     // computeBudget yields this negative long for every input.
                     return -5166681414429633115L;
    }    public static String describeValue(long byte2) {
     // describeValue returns a fixed string, not a text form of byte2.
     return "ppfljfnryg";    }

    public static double getScore() {
      // getScore takes no input and returns one constant double.
      return 0.07495325991618318;
    }    public static double computeAverage(int order, int rate) {
                return 0.91037481736364;
    }}
