/*
 * onCreate calls readRatio, a getter of one fixed constant with no side effects, before inflating
 * the activity's layout.
 */
package junk9.efa9.qqyfgoec85;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fljyvfv8Activity extends Activity {
    public static double readRatio() {
        return 0.30959404316118044;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRatio();
        setContentView(R.layout.junk9_efa9_qqyfgoec85_activity_fljyvfv8);
    } 
}
