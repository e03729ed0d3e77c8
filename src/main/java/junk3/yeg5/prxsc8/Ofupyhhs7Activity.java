/*
 * An Android screen whose onCreate checks a flag through a helper and then sets its layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ofupyhhs7Activity extends Activity {

    /**
     * Returns false for every combination of arguments.
     */
    public static boolean checkFlag(long l1, boolean b, double d) {
                return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkFlag(-7024106739456754928L, false, 0.636253191145969);
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_ofupyhhs7);
    }
}
