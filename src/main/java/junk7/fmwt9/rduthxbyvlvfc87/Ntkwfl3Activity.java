/*
 * Inflates one layout when the screen is created, then calls reset, whose body is empty, so the
 * call changes nothing.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ntkwfl3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_ntkwfl3);
        reset();
    }

    public static void reset() {

    }
}
