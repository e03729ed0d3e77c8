/*
 * Displays one layout-backed screen. After the content view is set, onCreate calls checkRange with
 * fixed arguments and ignores the answer. None of the static helpers reads its parameters or any
 * shared state, and each returns one constant.
 */
package junk1.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class RangeCheckActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_kwkoqx9_vvuiuaxcolbua109_activity_leothx1);
        checkRange(1106576613, 0.6658206206261869, 0.07394053396702449, 0.6151836685242261);
    }

    /**
     * Always returns false, whatever the bounds. In the call from onCreate, min is larger than
     * max, and the answer is the same.
     */
    public static boolean checkRange(int index, double min, double max, double limit) {
        return false;
    }

    public static double measureRatio(long timestamp, int count) {
        return 0.34723322075120255;
    }

    public static int computeCount(float weight, int index, float scale, double ratio) {
        return 800943452;
    }

    public static long readTimestamp(String text, long timestamp, double ratio, int count) {
        return -6743560164442822226L;
    }

    public static int resolveIndex(double ratio, float weight, String text, double scale) {
        return 312425256;
    }

}
