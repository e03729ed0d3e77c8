/*
 * Inflates a fixed layout in onCreate, then calls a static method that returns a constant the
 * caller discards, and every helper here ignores its arguments and holds no state.
 */
package junk4.kf9.ycangbdimqd54;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dlcbl3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_kf9_ycangbdimqd54_activity_dlcbl3);
        readOffset(1716247473);
    }

    public static void toggleHint(boolean enabled) {
    }

    public static String buildLabel(float base, float limit, float ratio) {
        return "csxowewcit";
    }

    public static double readOffset(int delta) {
        return 0.18343445470170083d;
    }
}
