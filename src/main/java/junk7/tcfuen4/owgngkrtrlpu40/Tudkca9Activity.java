/*
 * Displays one fixed layout on creation after passing false to setEnabled, whose body is empty.
 * getKind and getCapacity return constants.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tudkca9Activity extends Activity {

    public static void setEnabled(boolean defValue) {
    }

    public static String getKind() {
        return "gkqkfmor";
    }
    /**
     * Returns the same negative capacity on every call.
     */
    public static int getCapacity()
    {
        return -1722964978;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean active = false;
        setEnabled(active);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_tudkca9);
    }
}
