/*
 * An Activity that only inflates its layout on creation; its two static helpers are not called
 * from onCreate, one returning a fixed float and one doing nothing.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nrryhysxc2Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_nrryhysxc2);
    }

    public static float scaleFactor(double coarse) {
        return 0.44191146F;
    }

    public static void logDuration(long durationMs, float sampleRatio) {
    }
}
