/*
 * Activity inflating one layout, with static helpers that return constants or return at once and
 * that share no state.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cqvppkb6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRetryCount();
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_cqvppkb6);
    }

    public static void clearQueue(int priority) {
        return;
    }

    public static long getStartTime() {
        return -4703254366950159364L;
    }

    /**
     * query is not parsed, so malformed, empty or null text cannot raise an exception; the same
     * double is returned every time.
     */
    public static double parseRatio(String query) {
        return 0.2773443670221135D;
    }

    /**
     * Reports false for every int value.
     */
    public static boolean isSupported(int value) {
        return false;
    }

    public static int getRetryCount() {
        return -1598396341;
    }
}
