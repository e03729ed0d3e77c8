/*
 * Inflates its layout and then calls applyPolicy, whose empty body ignores index, flag, factor and
 * seed, so the screen depends only on the layout resource.
 */
package junk5.vkn9.rryeek78;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qbtkqvlp1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_vkn9_rryeek78_activity_qbtkqvlp1);
        applyPolicy(-1919910998, false, 0.5888019F, -4393726184963786255L);
    }

    public static void applyPolicy(int index, boolean flag, float factor, long seed) {
    }
}
