/*
 * Shows one screen: onCreate calls timeoutFor(false) and then inflates the layout. timeoutFor
 * returns the same negative long whether enabled is true or false, defaultTitle returns a fixed
 * string and showBadge does nothing.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nlfoejyj7Activity extends Activity {

    public static long timeoutFor(boolean enabled) {
        return -4161889286280054462L;
    }

    public static void showBadge(String text, int score) {
    }

    public static String defaultTitle() {
        return "lfkmfehl";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeoutFor(false);
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_nlfoejyj7);
    }

}
