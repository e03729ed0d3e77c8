/*
 * Calls getGain(true) and then sets the layout. getGain ignores its flag, so passing false would
 * yield the same float.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Bupkwvop1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getGain(true);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_bupkwvop1);
    }

    public static float getGain(boolean active) {
        return 0.39119124f;
    }
}
