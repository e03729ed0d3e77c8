/*
 * Activity that shows one layout after calling getTag, which returns the same literal for every
 * seed.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oocot5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTag(-6867151120241397562L);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_oocot5);
    }

    /**
     * min and max are not compared, so the result is the same even when min exceeds max.
     */
    public static float getThreshold(boolean flag, float min, float max) {
        return 0.7127751F;
    }

    public static String getTag(long seed) {
        return "btyokpmlaj";
    }
}
