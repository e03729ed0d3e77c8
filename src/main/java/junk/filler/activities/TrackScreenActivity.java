/*
 * Activity that calls trackScreen, an empty method, before setting a fixed layout. measureWeight
 * and buildTag return the same constant value for any arguments.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TrackScreenActivity extends Activity {

    public static void trackScreen(String name) {

    }

    public static double measureWeight(long deep, long deltay, float alpha, boolean toDown) {
        return 0.4843228647013592;
    }

    public static String buildTag(String path, int deltay, double alpha, String level) {
        return "jkealaum";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreen("wqe");
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_eftdxwey7);

    }
}
