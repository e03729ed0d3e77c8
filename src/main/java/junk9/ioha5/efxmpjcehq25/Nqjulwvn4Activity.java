/*
 * Calls formatCaption with fixed numbers, then sets the layout. formatCaption ignores all four
 * arguments and returns one literal string, so no formatting takes place.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nqjulwvn4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Changing these arguments does not change the caption returned.
        formatCaption(0.7165797f, -397576644, 0.7326734205133908, 0.98265046f);

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_nqjulwvn4);
    }

    public static String formatCaption(float count, int duration, double idx, float rate) {
        return "qaxdwfuktr";
    }
}
