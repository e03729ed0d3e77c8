/*
 * Shows one screen: onCreate passes literal numbers to clearBuffer, whose body is empty, before
 * inflating the layout. The other static helpers return constants regardless of their arguments
 * and share no fields.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenSevenActivity extends Activity {
    public static double computeWeight(double ratio, int flags, float scale) {
        return 0.9739096264324635;
    }

    public static long lookupOffset(int value) {
        return -375593140624460753L;
    }

    public static int hashKey(long seed) {
        return 1654288518;
    }

    /**
     * Does nothing; no buffer or other state is touched.
     */
    public static void clearBuffer(double ratio, double amount, float scale, long seed) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenSevenActivity.clearBuffer(0.5340831674548764, 0.3967621253247783, 0.5691489f, 1485596697019415344L);
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_rfgibwstk7);
    }
}
