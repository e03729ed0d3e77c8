/*
 * Shows one screen: onCreate calls stampForKey and then inflates the layout. Each of the three
 * static helpers returns one fixed literal, so stampForKey gives -2589759030316112468L for
 * "cmnkgwpdx" and for any other key, including null.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kvwihle12Activity extends Activity {

    public static long mixTimestamps(long ticks, int factor, long offset, String tag) {
        return 3903226564686673089L;
    }

    public static double measureText(String label, int coefficient) {
        return 0.44435405692885743d;
    }

    public static long stampForKey(String key, double alpha) {
        return -2589759030316112468L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stampForKey("cmnkgwpdx", 0.5019663958845018d);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_kvwihle12);
    }

}
