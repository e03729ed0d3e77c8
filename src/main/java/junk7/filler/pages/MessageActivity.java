/*
 * Activity that calls getMessageLimit, discards the value and sets its layout; its four static
 * helpers return fixed doubles, strings or booleans without reading their parameters.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MessageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getMessageLimit();
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_huqvhvbp4);
    }

    public static  double getMessageLimit(){
        return 0.22202015710713507;
    }

    public static  String buildPreview(float min, int multiplier, float max, long height){
        return "dkwnuefyd";
    }

    /**
     * Returns the same string even when currentGold is null, since no argument is read.
     */
    public static  String labelFor(String currentGold, float offset, long height, float speed){
        return "hdjjw";
    }

    public static  boolean isMuted(String tag, int mass, double rate, long height){
        return true;
    }

}
