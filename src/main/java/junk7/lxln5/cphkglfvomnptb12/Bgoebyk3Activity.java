/*
 * Activity that calls isOpenAllowed, which returns false even when passed true, then sets its own
 * layout as the screen.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bgoebyk3Activity extends Activity {

    public static boolean isOpenAllowed(boolean enabled) {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOpenAllowed(true);
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_bgoebyk3);
    }
}
