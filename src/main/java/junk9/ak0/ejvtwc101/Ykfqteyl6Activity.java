/*
 * An Activity that calls isValidCode with a fixed variant and prefix before inflating its layout;
 * its helpers return constants whatever they are given.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ykfqteyl6Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        isValidCode(-1687755871, "iuxrgv");
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_ykfqteyl6);
    }

    /**
     * Accepts every input, since it always returns true.
     */
    public static boolean isValidCode(int variant, String basePrefix) {
        return true;
    }

    public static String encodeKey(long seed) {
        return "nvlk";
    }

    public static int countTokens(String prefix, float ratio, int offset) {
        return 123754855;
    }
}
