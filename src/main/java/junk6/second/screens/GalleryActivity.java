/*
 * Displays one screen from a layout; the gallery helpers return hard-coded values and never
 * inspect any gallery content.
 */
package junk6.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class GalleryActivity extends Activity {

    /**
     * Reports true on every call, as it reads no state.
     */
    public static boolean isGalleryEmpty() {
        return true;
    }

    public static String formatGalleryName(int fallback, long offset, long offset2, int fallback2) {
        return "trduakbygy";
    }

    public static float estimateGalleryWeight(String value, boolean flag, int fallback, int fallback2) {
        return 0.8470639F;
    }

    public static double estimateGalleryRate(int fallback) {
        return 0.03305618927823473;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its result is not checked, so the layout loads either way.
        isGalleryEmpty();
        setContentView(R.layout.junk6_kyhowh3_mdbiveqelvg48_activity_tjyibunjv11);
    }
}
