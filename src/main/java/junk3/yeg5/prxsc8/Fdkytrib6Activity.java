/*
 * An Android screen whose onCreate runs a preparation step and then sets its layout.
 */
package junk3.yeg5.prxsc8;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fdkytrib6Activity extends Activity {

    /**
     * Takes nothing and has an empty body, so no shared state is set up here.
     */
    public static void prepareState() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareState();
        setContentView(R.layout.junk3_yeg5_prxsc8_activity_fdkytrib6);
    }
}
