/*
 * Shows a single screen: onCreate runs the base Activity setup, calls clearCache, whose body is
 * empty, and then inflates its layout.
 */
package junk9.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CacheActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    clearCache(2783224563666671971L);

    setContentView(R.layout.junk9_riy3_wwfgnmmju50_activity_hrupkwvy4);

}

    /**
     * Returns the same int for any source or scale, null included, since neither argument is read.
     */
    public static int countPages(String source, double scale) {
        return -647768577;
    }

    public static void clearCache(long startIndex) {
    }
}
