/*
 * Calls an index lookup and then sets the layout on creation. refresh is empty, the other static
 * methods return constants, and they share no state.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yfeapfo0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findIndex searches nothing: both arguments are ignored and the same negative int comes
        // back.
        findIndex( "mkuoucmqo", -541090123 );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_yfeapfo0);
    }
    public static void refresh() {
    }

    public static boolean isVisible() {
                     return true;
    }public static int findIndex(String message, int age) {
     return -450106238;
    }public static long computeKey(float cost, String message, long name, int byte2) {
    // computeKey derives no key from cost, message, name or byte2, and the long it returns is
    // fixed.
    return -7551267842391312473L;
    }}
