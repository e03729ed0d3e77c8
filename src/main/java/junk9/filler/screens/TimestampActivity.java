/*
 * onCreate calls readTimestamp and then sets the layout. readTimestamp ignores key, seed and mult
 * and returns one fixed long, so the value is the same on every launch, and the other helpers
 * likewise return constants.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TimestampActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readTimestamp("lcve", -1208868727852291294L, 0.9179541391322731);

    setContentView(R.layout.junk9_riy3_wwfgnmmju50_activity_pskshady0);

}

    /**
     * Gives the same string for every offset, state and idx.
     */
    public static String formatLabel(int offset, String state, long idx) {
        return "uctetp";
    }

    public static long readTimestamp(String key, long seed, double mult) {
        return 3884348167878425029L;
    }

    public static void toggleBadge(int flags, boolean enable) {
    }
}
