/*
 * Sets the activity's layout and then calls resolveTimeout, which returns one fixed negative long
 * whether strict is true or false.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dmdlpoc3Activity extends Activity {
    public static long resolveTimeout(boolean strict) {
        return -6044394619211850388L;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_dmdlpoc3);
        resolveTimeout(false);
    } 
}
