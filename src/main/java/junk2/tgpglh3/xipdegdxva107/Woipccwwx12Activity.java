/*
 * Activity that calls getBucket and then inflates its one layout; both static helpers return
 * constants.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Woipccwwx12Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBucket(1405428045, 0.10870762530871869D, 0.03417264898162209D, 0.8065686F);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_woipccwwx12);
    }

    /**
     * Returns the same negative int for any scale, max, score and index, so no range checks apply.
     */
    public static int getBucket(int scale, double max, double score, float index) {
        return -1654267894;
    }

    /**
     * value, flag and seed are ignored, and every call gives one literal string.
     */
    public static String buildMessage(String value, boolean flag, String seed) {
        return "uaohf";
    }
}
