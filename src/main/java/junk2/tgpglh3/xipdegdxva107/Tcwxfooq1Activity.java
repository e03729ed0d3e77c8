/*
 * Activity that inflates its layout first and then calls getGain; both static helpers return
 * literals.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tcwxfooq1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_tcwxfooq1);
        getGain(1096692878, 128974409);
    }

    public static String buildHeader(double ratio, boolean isValid, String query) {
        return "hic";
    }

    /**
     * A length larger than max, zero or negative values all give the same float, because no
     * arithmetic is done on them.
     */
    public static float getGain(int length, int max) {
        return 0.98452395F;
    }
}
