/*
 * Calls computeLevel and ignores the int before setting the content view.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Sixxh7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLevel(0.6475163923013201);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_sixxh7);
    }

    /**
     * Returns a fixed int for any gain.
     */
    public static int computeLevel(double gain) {
        return 1530061386;
    }
}
