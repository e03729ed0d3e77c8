/*
 * Inflates one layout in onCreate, then calls isReady, which ignores all four arguments and always
 * returns true. The result is not read, so the screen looks the same either way.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wdqjqhwv4Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_wdqjqhwv4);
        isReady(0.43652362F, "csvfcsdv", -566104562, -1733079451);
    }

    public static boolean isReady(final float ratio, final String label, final int count, final int index) {
        return true;
    }

}
