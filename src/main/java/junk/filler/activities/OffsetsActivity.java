/*
 * Activity that sets its layout first and then calls applyOffsets, which has an empty body and so
 * changes nothing. calcRate returns a constant for any arguments.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OffsetsActivity extends Activity {

    public static void applyOffsets(double deltay, float tag, float name) {

    }

    public static double calcRate(double name, long deltax, float base, boolean deltax1) {
        return 0.2308824262601643;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_ijyehpmda3);
        applyOffsets(0.8809013248706948d, 0.63079953f, 0.9132609f);
    }

}
