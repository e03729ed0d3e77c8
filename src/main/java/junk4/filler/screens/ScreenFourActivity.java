/*
 * Shows one screen: onCreate calls selectIndex, which returns a fixed integer, and then inflates
 * this screen's layout.
 */
package junk4.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenFourActivity extends Activity {
    /**
     * Ignores flag, so every call yields the same integer.
     */
    public static int selectIndex(boolean flag) {
        return 522576817;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenFourActivity.selectIndex(true);
        this.setContentView(R.layout.junk4_vsfrc8_uagstfvosj57_activity_gtjlukom4);
    }
}
