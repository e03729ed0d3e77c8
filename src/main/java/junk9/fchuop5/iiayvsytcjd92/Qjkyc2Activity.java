/*
 * After setting the layout, onCreate calls getOffset. All four static helpers return fixed
 * literals and share no fields, so they may be called in any order.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qjkyc2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_qjkyc2);

        getOffset(0.634682f);
    }

    public static int getOffset(float percentage) {
        return 156194601;
    }

    public static boolean isReady() {
        return false;
    }

    public static double getThreshold() {
        return 0.01582660332385355;
    }

    /**
     * Both string arguments are ignored, so null or empty names give the same priority value.
     */
    public static int getPriority(String name, String prefix) {
        return -359958889;
    }
}
