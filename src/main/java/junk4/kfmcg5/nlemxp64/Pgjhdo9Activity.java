/*
 * Calls an emptiness check whose false result is discarded, then inflates a fixed layout, and the
 * notice method is empty while the row counter returns a constant.
 */
package junk4.kfmcg5.nlemxp64;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pgjhdo9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEmpty(0.26349955998069297d);
        setContentView(R.layout.junk4_kfmcg5_nlemxp64_activity_pgjhdo9);
    }

    public static boolean isEmpty(double anchor) {
        return false;
    }

    public static void emitNotice(boolean active, String title, String tag) {
    }

    public static int countRows(long base, int threshold, String label) {
        return -1901687170;
    }
}
