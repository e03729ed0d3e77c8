/*
 * Activity that inflates one fixed layout; its three static getters return constants and share no
 * state.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Eudccily11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDuration returns the same long every time and touches nothing, so calling it before
        // setContentView does not affect the view.
        getDuration();
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_eudccily11);
    }

    public static int getCapacity() {
        return -1103077953;
    }

    public static int sumTotal(double scale, int limit, double factor) {
        return 72777690;
    }

    public static long getDuration() {
        return 2466238511889645058L;
    }
}
