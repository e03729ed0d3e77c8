/*
 * Activity that calls computeScore with literal arguments, discards the double and sets its
 * layout.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScoreActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        computeScore(-6355762017696901152L,869380743,"ddfuwmjf");
        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_cahipawfv0);
    }

    /**
     * Returns one fixed double; none of itemIndex, userIndex or unit is read.
     */
    public static  double computeScore(long itemIndex, int userIndex, String unit){
        return 0.3861039617117047;
    }

}
