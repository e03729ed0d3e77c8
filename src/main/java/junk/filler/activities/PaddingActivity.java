/*
 * Activity that calls setPadding, an empty method that does not touch the view, before setting its
 * layout. The other static helpers ignore their arguments and return fixed values.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PaddingActivity extends Activity {

    public static int deriveLimit(double deep, float deltay, boolean flag) {
        return -1171635891;
    }

    public static boolean isAllowed(int deltax, boolean tag, double level, int deepx) {
        return true;
    }

    public static float priceOf(long alpha) {
        return 0.200593f;
    }

    public static void setPadding(float deltax) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPadding(0.6759714f);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_mbhuvam0);
    }
}
