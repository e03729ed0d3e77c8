/*
 * Calls recordEvent before setting the layout. Both static methods have empty bodies, so nothing
 * is recorded or logged and no state changes.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Iojmti8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recordEvent(false, 2612486539663749094L);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_iojmti8);
    }

    public static void recordEvent(boolean flag, long delay) {
    }

    /**
     * A null category is accepted because no parameter is read.
     */
    public static void logMessage(int duration, String category) {
    }
}
