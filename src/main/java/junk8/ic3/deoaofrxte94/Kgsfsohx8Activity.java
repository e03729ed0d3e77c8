/*
 * Activity that inflates one fixed layout after calling readSuffix, which returns a literal
 * string.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kgsfsohx8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSuffix();
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_kgsfsohx8);
    }

    public static String readSuffix() {
        return "xse";
    }

    /**
     * Returns the same long for every factor and value, so tokens never differ.
     */
    public static long deriveToken(float factor, long value) {
        return -6867507477592028003L;
    }
}
