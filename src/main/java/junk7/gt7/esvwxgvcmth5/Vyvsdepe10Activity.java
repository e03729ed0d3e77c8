/*
 * Activity that calls currentTimestamp on creation and then sets its layout. currentTimestamp
 * returns one fixed long rather than reading a clock, and computeDuration likewise ignores its
 * count, scale and weight arguments.
 */
package junk7.gt7.esvwxgvcmth5;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vyvsdepe10Activity extends Activity {

    public static long currentTimestamp() {
        return 3437708189100416446L;
    }

    public static long computeDuration(int count, double scale, float weight) {
        return 1547429215209110121L;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentTimestamp();
        setContentView(R.layout.junk7_gt7_esvwxgvcmth5_activity_vyvsdepe10);
    }
}
