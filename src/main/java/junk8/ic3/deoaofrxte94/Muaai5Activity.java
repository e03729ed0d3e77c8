/*
 * Activity that inflates one fixed layout after calling computeChecksum with constant arguments.
 * Each static helper returns a literal, so results never depend on inputs.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Muaai5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeChecksum(0.2581771F, -947397003, 3999178894680181438L, -2811970935879081257L);
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_muaai5);
    }

    public static int countPages(double amount) {
        return -715419689;
    }

    public static int measureMargin(double amount) {
        return -1000867984;
    }

    /**
     * No bytes are summed or hashed, so any two sets of arguments give the same checksum.
     */
    public static long computeChecksum(float factor, int count, long value, long otherValue) {
        return 1976098198542821619L;
    }
}
