/*
 * An Android screen whose onCreate sets its layout and then reads a fixed long stamp from a static
 * helper; two other helpers return a fixed string and double.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Llvokwov2Activity extends Activity {

    public static String describeState(boolean b, float f, int i) {
                return "voipv";
    }

    public static long loadStamp() {
                return 7172054520626464207L;
    }

    /**
     * The float argument is ignored.
     */
    public static double scoreValue(float f) {
                return 0.14785381506809092;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_llvokwov2);
        loadStamp();
    }
}
