/*
 * Activity that calls emitNotice, whose body is empty, then shows a fixed layout. baseRate and
 * baseWeight each return a constant and take no input.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NoticeActivity extends Activity {

    public static void emitNotice(String name, float alpha, double level) {

    }

    public static double baseRate() {
        return 0.2630132825589516;
    }

    public static float baseWeight() {
        return 0.8727259f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emitNotice("ymgirkmk", 0.006342888f, 0.9767718273156799);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_xhmmnbm4);
    }
}
