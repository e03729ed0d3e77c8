/*
 * Activity whose onCreate sets its layout before calling generateToken. generateToken returns a
 * fixed long and isEnabled is always false, whatever the inputs; notifyChange and recordEvent have
 * empty bodies and record nothing.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Naecc7Activity extends Activity {

    public static long generateToken(String name, double scale, boolean enabled, float weight) {
        return 8061318739885322848L;
    }

    public static void notifyChange(double scale, double ratio, String name, boolean enabled) {
    }

    public static void recordEvent(long value) {
    }

    public static boolean isEnabled() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_naecc7);
        generateToken("qly", 0.523872440556215, true, 0.7653626F);
    }
}
