/*
 * Calls getSuffix before setting the layout. getSuffix ignores both its float and its int argument
 * and returns one fixed string.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Smfgwtmfd5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSuffix(0.74501085f, -1568751437);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_smfgwtmfd5);
    }

    public static String getSuffix(float idx, int priority) {
        return "fasbptp";
    }
}
