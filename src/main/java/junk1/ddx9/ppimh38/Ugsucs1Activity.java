/*
 * Activity that sets its layout and then calls checkWindow; the four static helpers return
 * constants without reading their parameters.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ugsucs1Activity extends Activity {

    public static long mixLevels(float f, String str, float f2) {
        return 703013608589995334L;
    }

    public static int nextIndex(long j, int i) {
        return 1439280265;
    }

    public static boolean isActive() {
        return false;
    }

    /**
     * True for any two longs and any int, even when the first long exceeds the second.
     */
    public static boolean checkWindow(long j, long j2, int i) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_ugsucs1);
        checkWindow(-4504043673883094887L, -1022772067936005720L, 415236450);
    }
}
