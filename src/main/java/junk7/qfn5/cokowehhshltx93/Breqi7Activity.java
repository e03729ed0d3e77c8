/*
 * Displays one fixed layout when the activity is created. Each static helper ignores its arguments
 * and returns a constant.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Breqi7Activity extends Activity {

    /**
     * Returns the same negative code for any key, null included, so the key built in onCreate
     * never changes the result.
     */
    public static int lookupCode(String value) {
        return -739440535;
    }

    public static boolean isActive(boolean flag, int count, boolean defValue) {
        return false;
    }


    public static boolean checkFlag(boolean defValue, float ratio, String text, boolean flag) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prefix = "bfi";
        String key = prefix + "bxs";
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_breqi7);
        int code = lookupCode(key);
    }
}
