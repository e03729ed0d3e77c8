/*
 * Inflates its layout first, then calls measureWeight, which returns a fixed float whatever factor
 * or text it receives, so the call does not alter the displayed view.
 */
package junk5.prf8.csmnxjq86;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Idyjxut1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_prf8_csmnxjq86_activity_idyjxut1);
        measureWeight(0.6518439F, "fimbgtoac");
    }

    public static float measureWeight(float factor, String text) {
        return 0.20161402F;
    }
}
