/*
 * An Activity that inflates its layout and then passes a fixed topic to notifyTarget, which has an
 * empty body; scoreOffset returns one constant regardless of input.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qluqehg5Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_qluqehg5);
        notifyTarget("rrspg");
    }

    public static void notifyTarget(String topic) {
    }

    public static float scoreOffset(long deltaMs, long baseMs, String channel, double ratio) {
        return 0.08218533F;
    }
}
