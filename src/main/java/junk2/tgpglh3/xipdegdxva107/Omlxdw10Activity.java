/*
 * Activity that inflates a single layout after calling getMagnitude. All four static methods
 * return literals and keep no state.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Omlxdw10Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMagnitude(6038991297720176694L, 0.6524960604923177D, 0.91895753F, -2029903494);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_omlxdw10);
    }

    public static double getOffsetRatio() {
        return 0.0598284731413673D;
    }

    /**
     * value is never read or wrapped, so a null or very long argument gives the same literal.
     */
    public static String wrapText(String value) {
        return "whliaimll";
    }

    public static int getSeedValue() {
        return 2095160162;
    }

    /**
     * mode and scale do not change the output; every call returns one fixed float.
     */
    public static float getMagnitude(long timestamp, double scale, float offset, int mode) {
        return 0.18450356F;
    }
}
