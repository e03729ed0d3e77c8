/*
 * Activity that inflates a single layout and then reads a constant size. The other static methods
 * likewise return fixed values.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pnpedcdx8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_pnpedcdx8);
        // getMaxSize returns the same negative int every time and the result is not stored, so
        // this call after setContentView changes nothing.
        getMaxSize();
    }

    public static int getMaxSize() {
        return -2049735180;
    }

    /**
     * Any offset, filter (null included), offsetY and flag map to the same slot number.
     */
    public static int computeSlot(long offset, String filter, float offsetY, boolean flag) {
        return 1051232558;
    }

    public static double getRate() {
        return 0.2355769939476653D;
    }

    public static String getCode() {
        return "btxbko";
    }
}
