/*
 * Calls getFraction before inflating its layout. The static helpers either return a literal or
 * have an empty body, and none keeps state between calls.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Aiyftiswu3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFraction();

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_aiyftiswu3);
    }

    public static double getFraction() {
        return 0.392054666102574;
    }

    /**
     * Neither argument is read and the body is empty, so a call has no effect.
     */
    public static void applyTiming(int multiplier, long index) {
    }

    public static int getSequence() {
        return 1025413313;
    }
}
