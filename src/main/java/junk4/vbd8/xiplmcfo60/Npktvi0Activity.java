/*
 * Shows one screen: onCreate calls sendNotice, whose body is empty, and then inflates the layout.
 * clearLabel is also empty, while baseWeight, bucketIndex and rankScore return fixed literals, so
 * bucketIndex gives -1613036236 for every input and threshold.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Npktvi0Activity extends Activity {

    public static void clearLabel(String label) {
    }

    public static float baseWeight() {
        return 0.069372594f;
    }

    public static int bucketIndex(int input, float threshold) {
        return -1613036236;
    }

    public static int rankScore(double weight, long timestamp) {
        return 1171746811;
    }

    public static void sendNotice(String message, boolean enabled, String label) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendNotice("dwrcdw", false, "hypena");
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_npktvi0);
    }

}
