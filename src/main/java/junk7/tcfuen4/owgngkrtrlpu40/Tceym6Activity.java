/*
 * Displays one fixed layout on creation after requesting a seed from four constant inputs. The
 * code, weight, seed, radius and hash helpers each return a fixed value and read none of their
 * arguments.
 */
package junk7.tcfuen4.owgngkrtrlpu40;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tceym6Activity extends Activity {

    public static String getCode(long level, boolean flag, long amount) {
        return "kxvloin";
    }

    public static double getWeightValue(int seed, long timeout) {
        return 0.9744028518074184;
    }

    /**
     * Accepts a String named count and a float named seed but ignores both, so the returned long
     * is the same on every call.
     */
    public static long getSeed(double input, float seed, String count, boolean active) {
        return 7385739664422037015L;
    }

    public static float getRadius(int delay, int speed, int threshold, float weight) {
        return 0.9236286f;
    }

    public static long getHash(long max) {
        return 2039099613379378074L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double input = 0.09985174499684502;
        float seed = 0.6123283f;
        String count = "hevlyipo";
        boolean active = true;
        long value = getSeed(input, seed, count, active);
        setContentView(R.layout.junk7_tcfuen4_owgngkrtrlpu40_activity_tceym6);
    }
}
