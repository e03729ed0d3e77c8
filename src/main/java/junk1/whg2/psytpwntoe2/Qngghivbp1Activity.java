/*
 * Shows one screen backed by a layout. onCreate first calls toIndex with a fixed alpha, and
 * toIndex returns the same int for any alpha.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qngghivbp1Activity extends Activity
{
    
    public static int toIndex(final float alpha) {
        return 2018729287;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toIndex(0.7150104f);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_qngghivbp1);
    }
}
