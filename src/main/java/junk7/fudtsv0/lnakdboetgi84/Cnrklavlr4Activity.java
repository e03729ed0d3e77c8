/*
 * Displays a single layout after a call to isLoaded whose result is ignored. Each static helper
 * returns one fixed value no matter its inputs: isLoaded and isExpired give false, getRate a
 * constant double and getKey a constant string.
 */
package junk7.fudtsv0.lnakdboetgi84;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cnrklavlr4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoaded();
        setContentView(R.layout.junk7_fudtsv0_lnakdboetgi84_activity_cnrklavlr4);
    }

    public static boolean isLoaded() {
        return false;
    }

    public static double getRate(final String code, final String tag, final boolean active) {
        return 0.027064561335510717;
    }

    public static String getKey(final boolean active, final long timestamp) {
        return "ubeshe";
    }

    public static boolean isExpired(final long expiry, final int offset) {
        return false;
    }
}
