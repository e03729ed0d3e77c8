/*
 * Activity whose three static helpers return fixed values; creation calls the pair hash, drops the
 * int result, and sets the layout.
 */
package junk1.wbg2.swunkwqntwtuli29;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bsxwe1Activity extends Activity {

    public static int pickIndex(float token, float id, boolean mode, long label) {
        return 92900370;
    }

    /**
     * Both longs are ignored, so every pair maps to the same int.
     */
    public static int hashPair(long priority, long ratio) {
        return 991565854;
    }

    public static String getTitle(int ratio) {
        return "ogtgdvt";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hashPair(2109205989169210077L, 1192799657740418090L);
        setContentView(R.layout.junk1_wbg2_swunkwqntwtuli29_activity_bsxwe1);
    }
}
