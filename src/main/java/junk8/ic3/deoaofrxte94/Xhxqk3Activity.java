/*
 * Activity that inflates one fixed layout after calling toggleVisibility, whose empty body leaves
 * every view as it is.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xhxqk3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleVisibility(false);
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_xhxqk3);
    }

    /**
     * The flag has no effect.
     */
    public static void toggleVisibility(boolean flag) {
    }
}
