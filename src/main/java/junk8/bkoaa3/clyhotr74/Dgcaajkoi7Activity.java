/*
 * Android screen that rates one row through rateRow, drops the result, then inflates its layout;
 * the four static helpers keep no rows, and each returns a constant or does nothing.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dgcaajkoi7Activity extends Activity {

    public static double rateRow(String caption, int index, double score) {
        return 0.5013671962642412;
    }

    public static double growSpan(int index, String caption, float radius) {
        return 0.8497469966072239;
    }

    public static boolean isListed(long timeMs) {
        return true;
    }

    /**
     * No rows are held, so there is nothing to clear.
     */
    public static void clearRows() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateRow("mqmyepx", 2067413390, 0.9486748658062573);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_dgcaajkoi7);
    }
}
