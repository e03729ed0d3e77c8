/*
 * Shows its layout and then calls a timestamp getter, which returns a constant long and reads no
 * clock.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pyipdepw3Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_pyipdepw3);
        getTimestamp();
    }
    /**
     * Repeated calls give the same value, so it cannot be used to order or time events.
     */
    public static long getTimestamp() {
                     return 8681664459335127426L;
    }}
