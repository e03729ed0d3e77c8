/*
 * Sets up one screen from a layout resource. The static getTitle it calls first returns a fixed
 * string that onCreate drops, and its two parameters keep it apart from Activity's no-argument
 * getTitle.
 */
package junk7.fmwt9.rduthxbyvlvfc87;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Vlkqbwk2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitle(0.303181F, "iqnjl");
        setContentView(R.layout.junk7_fmwt9_rduthxbyvlvfc87_activity_vlkqbwk2);
    }

    public static String getTitle(final float ratio, final String label) {
        return "wyy";
    }
}
