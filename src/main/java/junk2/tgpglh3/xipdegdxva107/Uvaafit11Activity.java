/*
 * Activity displaying one layout after a call to getBase. Each static getter returns a fixed value
 * whatever its arguments.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uvaafit11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBase("yyduyijn");
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_uvaafit11);
    }

    public static boolean isReachable(double scale, double start, long timestamp, float source) {
        return true;
    }

    public static float getOpacity(boolean flag) {
        return 0.43185455F;
    }

    /**
     * seed is a String here but is never read, so any text, null included, yields the same float.
     */
    public static float getScale(double duration, String seed, float ratio) {
        return 0.71152174F;
    }

    /**
     * key is not looked up anywhere; every call returns the same float.
     */
    public static float getBase(String key) {
        return 0.22581422F;
    }
}
