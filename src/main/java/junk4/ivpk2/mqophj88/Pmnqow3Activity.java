/*
 * An Android screen whose onCreate gets a fixed code from codeFor and then sets its layout.
 */
package junk4.ivpk2.mqophj88;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pmnqow3Activity extends Activity {

    /**
     * The int is ignored.
     */
    public static int codeFor(int i) {
                return 888096044;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeFor(-1842777876);
        setContentView(R.layout.junk4_ivpk2_mqophj88_activity_pmnqow3);
    }
}
