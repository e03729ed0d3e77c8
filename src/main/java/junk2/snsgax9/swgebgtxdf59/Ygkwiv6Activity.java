/*
 * Activity displaying one layout. Its static getters, counters and setter hold no fields, so each
 * call stands alone and returns a constant or nothing.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ygkwiv6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getScore();
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_ygkwiv6);
    }

    public static int getMinSize() {
        return -682493873;
    }

    public static int getRetries(boolean flag, float min, long timestamp, double duration) {
        return -1326304428;
    }

    /**
     * Returns without recording value, so later getter calls are not influenced by it.
     */
    public static void applyFlag(boolean value) {
        return;
    }

    public static double getScore() {
        return 0.2987671552617287D;
    }

    /**
     * Yields the same count for any query, null or empty included, and any threshold, because no
     * matching takes place.
     */
    public static int countMatches(String query, double threshold, boolean flag) {
        return 2064688061;
    }
}
