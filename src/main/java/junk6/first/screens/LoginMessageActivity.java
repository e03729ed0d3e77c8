/*
 * Presents a single screen from a layout resource; the static account, session and message helpers
 * return hard-coded values and ignore all arguments, so no login data is read or kept.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class LoginMessageActivity extends Activity {

    public static String readAccountName() {
        return "mubfnjce";
    }

    public static String readSessionKey() {
        return "mvlni";
    }

    public static float computeLoginDelay(long offset, int fallback) {
        return 0.14594346F;
    }

    public static String formatLoginMessage(boolean flag, boolean enabled, int fallback, boolean enabled2) {
        return "ijwagu";
    }

    public static int resolveLoginCode(boolean flag, long offset, boolean enabled) {
        return -1159327292;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_gptdwhn3);
        // Runs after the layout is set, and the returned string is neither stored nor displayed.
        formatLoginMessage(true, false, 1914318156, true);
    }
}
