/*
 * Activity that calls mixValue, discarding its constant result, before setting its layout.
 * pickIndex likewise returns the same number whatever alpha or max are.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MixValueActivity extends Activity {

    public static int pickIndex(float alpha, int max) {
        return 388581694;
    }

    public static long mixValue(int deep, int base, long level) {
        return 8192073820099463096L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixValue(-179306897, -1027037086, 6169804068662982876L);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_fehje5);

    }

}
