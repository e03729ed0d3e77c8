/*
 * Calls reset before inflating its layout. reset has an empty body and the other helpers return
 * literals, so no stored value exists to reset.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jvkwh10Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reset();

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_jvkwh10);
    }

    public static void reset() {
    }

    /**
     * The key is not parsed, so any string, null or empty included, gives the same long.
     */
    public static long parseStamp(String key) {
        return -1354935461567925180L;
    }

    /**
     * Returns false for any index.
     */
    public static boolean isExpired(long index) {
        return false;
    }
}
