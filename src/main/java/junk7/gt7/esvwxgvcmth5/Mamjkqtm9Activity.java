/*
 * Activity that calls matchPattern on creation and then sets its own layout. matchPattern returns
 * true for every input, and parseCount always returns the same negative int, whatever text is
 * passed.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mamjkqtm9Activity extends Activity {

    public static boolean matchPattern(int count, String text, int index) {
        return true;
    }

    public static int parseCount(String text, double scale, boolean enabled) {
        return -1078127036;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchPattern(717214869, "lmvcfwmyk", -1173516694);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_mamjkqtm9);
    }
}
