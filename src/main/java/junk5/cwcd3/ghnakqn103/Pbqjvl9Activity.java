/*
 * An Android screen that calls an int helper during creation and then inflates its layout; all
 * five static helpers return fixed values and ignore their arguments.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pbqjvl9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The int result is discarded, so the four arguments have no effect on the screen.
        computeFifthInt(7889893215573758993L, true, 0.06752771F, "fkurmbstn");
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_pbqjvl9);
    }

    public static int computeFifthInt(long value, boolean flag, float scale, String text){ return -1588327188; }
    public static String deriveFifthText(String text, boolean flag, float scale){ return "qrptjfm"; }
    public static String deriveFifthTextAlt(long value, double ratio, String text){ return "fwgufvt"; }
    public static String deriveFifthShortText(double ratio, long value){ return "eow"; }
    public static double computeFifthDouble(boolean flag, int count, float scale, int otherCount){ return 0.3732797248321217; }

}
