/*
 * Activity that runs a static helper, drops its result and sets its layout; the helpers ignore
 * their arguments and hold no state.
 */
package junk7.filler.pages;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BannerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBannerHeight(1073762796);
        setContentView(R.layout.junk7_ukx5_kjhao108_activity_thgst1);
    }

    /**
     * The result does not depend on duration.
     */
    public static  float getBannerHeight(int duration){
        return 0.95125794F;
    }

    public static  void showBanner(){

    }

}
