/*
 * Activity that sets its layout, then calls saveDraft; each static helper ignores its arguments
 * and either returns a constant or does nothing.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class DraftActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_ukx5_kjhao108_activity_gibthocki5);
        // Runs after setContentView, so the layout is already in place; saveDraft has an empty
        // body.
        saveDraft(-6020758252059078364L,"yar",false);
    }

    public static  void applyPadding(int user){

    }

    public static  double convertUnits(double limit){
        return 0.25559107209497767;
    }

    public static  void saveDraft(long offset, String gold, boolean user){

    }

    public static  long getLastSync(){
        return -7215324438821175446L;
    }

}
