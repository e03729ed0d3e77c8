/*
 * An Android screen whose onCreate calls sampleRatio before setting its layout; all three static
 * helpers return constants whatever they are passed.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mhrax4Activity extends Activity {

    public static double sampleRatio() {
                return 0.6737916791247841;
    }

    public static float measureLevel(int i, int i1, String s1, boolean b) {
                return 0.21436936F;
    }

    /**
     * Returns the same negative long for any count and index.
     */
    public static long countEntries(long l1, int i) {
                return -7361287733566940428L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sampleRatio();
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_mhrax4);
    }
}
