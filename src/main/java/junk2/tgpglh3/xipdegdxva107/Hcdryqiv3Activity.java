/*
 * Activity that calls logEvent, which returns at once without writing anything, before inflating
 * its single layout.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hcdryqiv3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(-4068373818731922258L, -1877511266, "gvre", 0.8851122408621959D);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_hcdryqiv3);
    }

    /**
     * A null metric or any limit is accepted, because no argument is read.
     */
    public static void logEvent(long source, int seed, String metric, double limit) {
        return;
    }
}
