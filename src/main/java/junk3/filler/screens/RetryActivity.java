/*
 * Shows one layout as a screen after calling shouldRetry and dropping its answer; the static
 * helpers each return a fixed value and read no shared state.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RetryActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shouldRetry(-654047443, false, "enicg", -7327015892166586774L);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_wrkmvc7);
    }

    public static String provideTitle() {
        return "thjqi";
    }

    public static float measureWidth(String text, long size) {
        return 0.8462339f;
    }

    /**
     * Returns false for every attempt count, negative ones included.
     */
    public static boolean shouldRetry(int attempt, boolean flag, String tag, long stamp) {
        return false;
    }
}
