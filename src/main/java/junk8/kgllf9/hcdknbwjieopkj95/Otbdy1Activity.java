/*
 * Activity that calls a static check in onCreate before inflating its layout. Both static methods
 * return constants and hold no state.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Otbdy1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpen();
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_otbdy1);
    }

    /**
     * Returns the same string even when value is null.
     */
    public static String buildBody(String value, double base, float multiplier) {
        return "fdrvjo";
    }

    public static boolean isOpen() {
        return true;
    }
}
