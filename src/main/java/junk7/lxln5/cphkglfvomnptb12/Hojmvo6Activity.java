/*
 * Activity that calls buildCaption while being created and then sets its layout; buildCaption
 * returns the same short string regardless of its flag, scale, ratio or name.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hojmvo6Activity extends Activity {

    public static String buildCaption(boolean enabled, float scale, double ratio, String name) {
        return "xqbn";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCaption(true, 0.18501836F, 0.8908748726949848, "bsp");
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_hojmvo6);
    }
}
