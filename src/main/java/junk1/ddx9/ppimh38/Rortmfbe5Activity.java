/*
 * Activity whose onCreate only runs the superclass step and sets its layout; its two static
 * helpers either do nothing or return a constant.
 */
package junk1.ddx9.ppimh38;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rortmfbe5Activity extends Activity {

    public static void logEntry(float f, String str) {
    }

    public static double computeDecay(int i, long j) {
        return 0.42604894534864435d;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_ddx9_ppimh38_activity_rortmfbe5);
    }
}
