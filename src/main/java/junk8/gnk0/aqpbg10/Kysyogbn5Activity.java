/*
 * Activity that inflates one fixed layout after calling toBucket, which maps every long to the
 * same int.
 */
package junk8.gnk0.aqpbg10;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kysyogbn5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toBucket(-3099555908134877025L);
        setContentView(R.layout.junk8_gnk0_aqpbg10_activity_kysyogbn5);
    }

    /**
     * Any input, including Long.MIN_VALUE, lands in the same bucket.
     */
    public static int toBucket(long value) {
        return 1084940862;
    }
}
