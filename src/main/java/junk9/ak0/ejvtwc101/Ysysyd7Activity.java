/*
 * An Activity that calls readLevel with a fixed key before inflating its layout; all four static
 * helpers return constants and read none of their arguments.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ysysyd7Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readLevel("oid");
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_ysysyd7);
    }

    public static int computeOffset(int shortcutMode, float priorityLevel, float maxJoystickY) {
        return -1996594578;
    }

    public static String labelText() {
        return "ootaweum";
    }

    public static int sumValues(int addressSpace, double angleRadians) {
        return -407216086;
    }

    /**
     * Same level for every window key, since no lookup is done.
     */
    public static float readLevel(String windowKey) {
        return 0.851991F;
    }
}
