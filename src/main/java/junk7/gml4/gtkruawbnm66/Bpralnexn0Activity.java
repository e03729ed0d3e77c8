/*
 * Calls getPriority and then inflates one layout. The helpers return constants: getStep gives the
 * same int whatever step it gets, and isHidden always reports false.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bpralnexn0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPriority();
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_bpralnexn0);
    }

    public static int getStep(final int step) {
        return -968126311;
    }

    public static int getPriority() {
        return -1665843577;
    }

    public static boolean isHidden() {
        return false;
    }
}
