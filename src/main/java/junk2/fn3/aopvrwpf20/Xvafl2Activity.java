/*
 * Runs an open check before inflating its layout. isOpen returns true, and getIndex returns one
 * negative int regardless of its arguments.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xvafl2Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpen();
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_xvafl2);
    }
    public static boolean isOpen() {
                     return true;
    }public static int getIndex(boolean city, String name, float item, long value) {
     // getIndex returns the same negative int for every combination of flag, name, item and value.
     return -684369082;    }}
