/*
 * Shows one screen from a layout; the summary helpers return fixed ints and add nothing up.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SummaryTotalActivity extends Activity {

    public static int countSummaryRows() {
        return -1992618686;
    }

    public static int sumSummaryTotal() {
        return -1289561345;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The total is discarded before setContentView.
        sumSummaryTotal();
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_nnwwurbj5);
    }
}
