/*
 * An Activity that calls buildCaption with fixed values before inflating its layout; buildCaption
 * returns one constant string and resetCounters has an empty body.
 */
package junk8.ymsjqw3.trhja35;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nccylf5Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        buildCaption(-346150430, false, -2110285348);
        setContentView(R.layout.junk8_ymsjqw3_trhja35_activity_nccylf5);
    }

    /**
     * Has no body, so calling it changes nothing.
     */
    public static void resetCounters(int primaryGroup, int secondaryGroup) {
    }

    public static String buildCaption(int groupSize, boolean showRange, int overlap) {
        return "phxiwogqq";
    }
}
