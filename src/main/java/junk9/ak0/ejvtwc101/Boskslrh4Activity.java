/*
 * An Activity that calls readWeight before inflating its layout; the read and parse helpers return
 * constants without consulting any stored data, and flushBuffer is empty.
 */
package junk9.ak0.ejvtwc101;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Boskslrh4Activity extends Activity {

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        readWeight();
        setContentView(R.layout.junk9_ak0_ejvtwc101_activity_boskslrh4);
    }

    public static float readRatio() {
        return 0.27006894F;
    }

    /**
     * Same result for every tag, so no parsing takes place.
     */
    public static long parseStamp(String tag, int maxParts, float alpha) {
        return 321771951184063530L;
    }

    public static void flushBuffer(float ceiling) {
    }

    public static float readWeight() {
        return 0.8011195F;
    }
}
