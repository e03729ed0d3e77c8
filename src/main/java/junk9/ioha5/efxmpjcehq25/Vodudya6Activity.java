/*
 * Calls isActive before inflating its layout. All five static helpers return literals that depend
 * on no argument or field, so they can be called in any order.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vodudya6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive(7417114507858858812L, 0.72391564f, 0.32947321255621165);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_vodudya6);
    }

    /**
     * Returns true for every throttle, factor and count, including zero and NaN.
     */
    public static boolean isActive(long throttle, float factor, double count) {
        return true;
    }

    public static float getAlpha() {
        return 0.45963454f;
    }

    /**
     * Returns true whatever end and width are, so no containment test is made.
     */
    public static boolean isInside(float end, float width) {
        return true;
    }

    public static float getWidth(long idx) {
        return 0.5977585f;
    }

    public static String getPrefix(boolean offset, int threshold) {
        return "ksjs";
    }
}
