/*
 * Shows one screen: creation calls a static helper yielding a fixed float, then inflates the
 * activity's layout.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fkohhhw3Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        float name = Fkohhhw3Activity.scaleFactor(0.7461217766972732,"cqbfcc");



        setContentView(R.layout.junk6_nv3_xystgd82_activity_fkohhhw3);

    }



    /**
     * Ignores both arguments, so any ratio or a null input yields 0.72209376F.
     */
    public static float scaleFactor(double ratio, String input) {

        return 0.72209376F;

    }



}
