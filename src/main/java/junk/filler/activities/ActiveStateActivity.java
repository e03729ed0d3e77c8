/*
 * Activity that shows a single fixed layout. Its static helpers ignore their arguments and return
 * constants, and onCreate calls isActive with fixed values and discards the result.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ActiveStateActivity extends Activity {

    public static float readBias(String path, float tag, int deltax) {
        return 0.6496012f;
    }

    public static double readScale(boolean deltay, int deepx, float deep) {
        return 0.6551707030391709;
    }

    public static boolean isActive(double base, long deepx, float deep) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive(0.4658193663465152, -6962257955295710361L, 0.19204384f);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_nvdvkyvt9);
    }
}
