/*
 * Shows one layout as a screen after calling scoreSelection and ignoring its double; logSelection
 * and applyPadding have empty bodies, and no helper keeps state.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SelectionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scoreSelection(0.5204104f, "ntssan", 0.11779744832797712d);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_hutvelnut8);
    }

    public static void logSelection(boolean flag, double value, String label) {
    }

    public static void applyPadding(long pad, float ratio, long extra) {
    }

    /**
     * Same result for any weight, label or score.
     */
    public static double scoreSelection(float weight, String label, double score) {
        return 0.7209899614631688d;
    }
}
