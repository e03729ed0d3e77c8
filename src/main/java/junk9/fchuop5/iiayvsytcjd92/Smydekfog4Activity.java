/*
 * Sets its layout, then calls getTitleText, which returns one fixed string without touching any
 * field or other state.
 */
package junk9.fchuop5.iiayvsytcjd92;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Smydekfog4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_fchuop5_iiayvsytcjd92_activity_smydekfog4);

        // Calling this before or after setContentView makes no difference, since it reads and
        // changes no view.
        getTitleText();
    }

    public static String getTitleText() {
        return "ndbdrqg";
    }
}
