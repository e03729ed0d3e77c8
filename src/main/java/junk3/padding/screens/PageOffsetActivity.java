/*
 * Inflates one layout as a screen, then calls pageOffset and discards the long; both helpers
 * return fixed values unaffected by their arguments.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PageOffsetActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_vsdjtc11);
        pageOffset(0.5802498349350899d, 0.4388780375708028d, 217920204);
    }

    public static String formatPath(double value) {
        return "pjrw";
    }

    /**
     * Same long for any count, zero included.
     */
    public static long pageOffset(double a, double b, int count) {
        return -5699927780483672217L;
    }
}
