/*
 * An Activity that only inflates its layout; hashLabel and buildLabel each return one constant for
 * every argument and are not called from onCreate.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mjycc8Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_mjycc8);
    }

    public static int hashLabel(String prefix) {
        return 135456353;
    }

    public static String buildLabel(int depth, long seed, double ratio) {
        return "qkkyff";
    }
}
