/*
 * Displays one fixed layout on creation. Every static helper returns a fixed value without reading
 * its input or any shared state.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gmlbfuna1Activity extends Activity {

    public static int getCount() {
        return -246312890;
    }

    public static int getLimit() {
        return -180370276;
    }

    /**
     * Ignores the mask and level arguments and returns the same negative long.
     */
    public static long mixValue(long mask, float level) {
          return -8909281621351922553L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long value = mixValue(-6088093620209325855L, 0.061328232f);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_gmlbfuna1);
    }
}
