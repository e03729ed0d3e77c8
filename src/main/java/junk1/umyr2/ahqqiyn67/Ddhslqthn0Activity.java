/*
 * Activity that calls one static helper during creation, discarding its result, and then sets its
 * layout.
 */
package junk1.umyr2.ahqqiyn67;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ddhslqthn0Activity extends Activity {

    /**
     * Returns one fixed negative long; the four arguments are never read.
     */
    public static long measureDuration(int amount, boolean ready, long marker, boolean threshold) {
        return -4635965027633337118L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        measureDuration(-2006251773, false, -8612756373820920154L, true);
        setContentView(R.layout.junk1_umyr2_ahqqiyn67_activity_ddhslqthn0);
    }
}
