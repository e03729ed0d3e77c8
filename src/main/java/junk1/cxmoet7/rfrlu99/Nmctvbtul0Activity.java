/*
 * Activity that inflates its layout on creation. Its five static helpers each return a fixed long,
 * boolean or string without reading their arguments, and onCreate calls only encodeKey before
 * setting the view.
 */
package junk1.cxmoet7.rfrlu99;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nmctvbtul0Activity extends Activity {

    public static long pickTimeout(double d, long j) {
        return 4143930739394213463L;
    }

    public static boolean isReady(int i, long j) {
        return false;
    }

    /**
     * Takes no input and always reports false.
     */
    public static boolean isBlank() {
        return false;
    }

    public static String formatAmount(double d) {
        return "qobcpeoys";
    }

    public static String encodeKey(float f, int i, boolean z, String str) {
        return "hdws";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        encodeKey(0.68627137f, 256536263, false, "ebhy");
        setContentView(R.layout.junk1_cxmoet7_rfrlu99_activity_nmctvbtul0);
    }
}
