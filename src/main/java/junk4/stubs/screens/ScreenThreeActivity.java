/*
 * Inflates one screen's layout after calling computeRating with literal inputs. Both static
 * helpers return constants that do not depend on their arguments, so the call changes nothing
 * visible.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenThreeActivity extends Activity {
    public static float computeRating(String label, double ratio) {
        return 0.6013957f;
    }

    public static String buildTitle(double ratio, int code, float radius) {
        return "otyl";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenThreeActivity.computeRating("gjnq", 0.7282002562278049);
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_nsonusdq3);
    }
}
