/*
 * An Activity that calls lookupValue with a fixed number and string during creation, then inflates
 * its layout; lookupValue returns one constant for every key.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tvchs3Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        lookupValue(2083196318, "vjywv");
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_tvchs3);
    }

    public static long lookupValue(int keySeed, String encodedKey) {
        return 8495376182416228467L;
    }
}
