/*
 * Inflates a fixed layout before calling an empty refresh method, so the content view is already
 * set when that call runs, and the stamp helpers return constants.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mchyotls5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_mchyotls5);
        refreshScreen();
    }

    public static void refreshScreen() {
    }

    public static long currentStamp() {
        return 2252054195141950664L;
    }

    public static long deriveStamp(int id) {
        return 3852027249788200921L;
    }
}
