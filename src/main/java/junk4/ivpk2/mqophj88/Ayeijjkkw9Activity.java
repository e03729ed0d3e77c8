/*
 * An Android screen whose onCreate only sets its layout after the framework's own setup; three
 * static helpers return a fixed name, ratio and weight.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ayeijjkkw9Activity extends Activity {

    /**
     * Same name for any s1.
     */
    public static String nameOf(String s1) {
                return "fji";
    }

    public static float ratioValue() {
                return 0.6518638F;
    }

    public static float weightValue() {
                return 0.49309117F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_ayeijjkkw9);
    }
}
