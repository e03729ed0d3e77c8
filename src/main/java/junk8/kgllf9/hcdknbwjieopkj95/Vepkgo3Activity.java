/*
 * Activity that calls a static method with a flag and a string in onCreate, then inflates its
 * layout. All five static methods return constants and do not call one another.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vepkgo3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLimit(true, "gudgypl");
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_vepkgo3);
    }

    public static int computeLimit(boolean flag, String a) {
        return -452160783;
    }

    public static int computeMax() {
        return 466698142;
    }

    public static float computeMin() {
        return 0.8518995f;
    }

    public static String buildName() {
        return "nsbuwox";
    }

    /**
     * Returns true for any a, b and max, so no range is checked.
     */
    public static boolean isValid(float a, float b, int max) {
        return true;
    }
}
