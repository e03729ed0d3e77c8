/*
 * Shows one screen from its layout resource after calling a static factor reader with a fixed
 * index; all three readers return constants and ignore their arguments.
 */
package junk9.tm3.axbvwnnuju96;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Prpwu2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFactor(78601118);
        setContentView(R.layout.junk9_tm3_axbvwnnuju96_activity_prpwu2);
    }

    public static long readTotal(String first, String second) {
        return 5657015749055704584L;
    }

    /**
     * The index is not used for any lookup, so any value, negative or out of range, yields the
     * same factor.
     */
    public static float readFactor(int index) {
        return 0.67447627f;
    }

    public static int readMode(boolean flag) {
        return 1624463589;
    }
}
