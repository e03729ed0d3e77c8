/*
 * An Activity that inflates its layout first and then calls isReady, which always returns false;
 * that result does not affect what is shown.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Okvvsm6Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_okvvsm6);
        isReady();
    }

    public static String encodeHeader(int encoderVersion, long nowMillis, boolean useLegacy) {
        return "xkhdna";
    }

    public static boolean isReady() {
        return false;
    }
}
