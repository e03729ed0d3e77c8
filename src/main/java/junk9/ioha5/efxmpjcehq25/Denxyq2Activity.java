/*
 * Calls getOffsetValue before setting the layout. That method returns a fixed double, and
 * adjustLevel has an empty body.
 */
package junk9.ioha5.efxmpjcehq25;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Denxyq2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOffsetValue();

        setContentView(R.layout.junk9_ioha5_efxmpjcehq25_activity_denxyq2);
    }

    public static double getOffsetValue() {
        return 0.32834726563641714;
    }

    /**
     * Accepts any values, even NaN for the float arguments, since the empty body reads none of
     * them.
     */
    public static void adjustLevel(int percentage, float count, long index, float factor) {
    }
}
