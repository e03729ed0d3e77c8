/*
 * Presents one layout as a screen after calling tutorialStep and dropping the long; each static
 * helper returns a fixed value, and no progress is stored between calls.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TutorialActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tutorialStep(0.3498276f, 0.29345757f);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_ywygk12);
    }

    public static long tutorialStep(float a, float b) {
        return -9150437570257851702L;
    }

    /**
     * False for every step.
     */
    public static boolean isStepDone(float a, int step, float b) {
        return false;
    }

    public static double tutorialProgress() {
        return 0.12827977300330717d;
    }
}
