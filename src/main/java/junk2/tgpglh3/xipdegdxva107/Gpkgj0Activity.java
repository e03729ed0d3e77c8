/*
 * Activity displaying a single layout. Its four static helpers ignore every parameter and either
 * return a fixed value or return at once.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gpkgj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAlpha returns the same float whether or not value exceeds threshold, so this call
        // does not alter the view inflated next.
        getAlpha(0.6587402F, 0.31027852295009195D, -386856857, 0.7671418071718046D);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_gpkgj0);
    }

    public static float getAlpha(float value, double source, int duration, double threshold) {
        return 0.11042476F;
    }

    public static boolean isAllowed(String cache, int timeout, double length) {
        return false;
    }

    public static int getLevel(double source, String cache, boolean flag, float min) {
        return 7470279;
    }

    /**
     * The body is only a return, so no work is done for any combination of arguments.
     */
    public static void flushPending(float strength, int mode, boolean isFlat, int width) {
        return;
    }
}
