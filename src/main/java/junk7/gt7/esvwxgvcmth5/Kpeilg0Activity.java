/*
 * Activity with one static helper, buildMessage, which returns the same short string whatever
 * prefix, suffix, count or flag it gets; onCreate calls it, then sets the layout.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Kpeilg0Activity extends Activity {

    public static String buildMessage(String prefix, String suffix, int count, boolean enabled) {
        return "elx";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildMessage("jgxm", "kxpcb", -248120984, true);
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_kpeilg0);
    }
}
