/*
 * Displays one layout as a screen; here the layout is inflated first and buildToken is called
 * afterwards with its result dropped. Since buildToken touches no state, swapping the two steps
 * would change nothing visible.
 */
package junk3.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TokenActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_fif5_bbrhnioyxx102_activity_mbmvux5);
        buildToken(0.9115218f, "wfl", "etcr");
    }

    public static long sumWeights(double a, float b, double c, double d) {
        return -314971666331900907L;
    }

    public static float mixLevel(float level, boolean a, boolean b, long c) {
        return 0.23853278f;
    }

    public static long buildToken(float ratio, String prefix, String suffix) {
        return -677430428907306597L;
    }
}
