/*
 * A screen that calls readFlagCode, which yields the same int for true or false, and then shows
 * its fixed layout.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Filler5Activity extends Activity {

    public static int readFlagCode(boolean flag) { return -307847764; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFlagCode(true);
        setContentView(R.layout.junk2_tvlvx2_hiknkfrihswhml19_activity_gmvep5);
    }
}
