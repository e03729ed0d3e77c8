/*
 * Calls buildCaption, discards the string, and then inflates this activity's layout.
 */
package junk5.pguno1.isjjnfvyug90;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Epfcmdoy12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildCaption(0.6231447f, 0.103355646f);
        setContentView(R.layout.junk5_pguno1_isjjnfvyug90_activity_epfcmdoy12);
    }

    /**
     * Returns false for any threshold, including zero.
     */
    public static boolean isEmpty(int threshold) {
        return false;
    }

    /**
     * Returns the same string for every level and scale.
     */
    public static String buildCaption(float level, float scale) {
        return "cax";
    }
}
