/*
 * An Activity that passes false to an empty static method during creation and then inflates its
 * layout, so the flag alters nothing.
 */
package junk8.vvhn6.cllryvmx33;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rpldk1Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        toggleEnabled(false);
        setContentView(R.layout.junk8_vvhn6_cllryvmx33_activity_rpldk1);
    }

    public static void toggleEnabled(boolean stateFlag) {
    }
}
