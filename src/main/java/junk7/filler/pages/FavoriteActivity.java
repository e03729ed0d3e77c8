/*
 * Activity that calls isFavorite, ignores the answer and sets its layout; both static helpers
 * return constants whatever their inputs.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class FavoriteActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isFavorite(0.107996325991083);
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_ivpjk0);
    }

    /**
     * Answers false for any max, including NaN.
     */
    public static  boolean isFavorite(double max){
        return false;
    }

    public static  double rateItem(double speed, float tax){
        return 0.04605226114669658;
    }

}
