/*
 * Calls a time-offset helper and then shows its layout. All five static methods return constants
 * or do nothing and share no fields, so any order of calls gives the same results.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Plyito8Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // offsetTime adds nothing to level: for this negative input, as for any other, it returns
        // one fixed positive long.
        offsetTime( -8676763288176745725L );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_plyito8);
    }
    public static double getRate() {
    return 0.9819969695002941;
    }    public static long getDuration() {
    return 2591514097879045719L;
    }    public static void prepare() {
      }

    public static long offsetTime(long level) {
    return 3529527898263974478L;
    }    public static long hashKey(String netPrice, String order, int status) {
    // hashKey returns the same value for any strings and status, so every input maps to one key.
    return -3116747273432554003L;
    }}
