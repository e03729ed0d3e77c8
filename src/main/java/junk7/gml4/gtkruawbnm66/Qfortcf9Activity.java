/*
 * Calls getStatus, drops the fixed string it returns, and inflates one layout. isActive always
 * returns true whatever timestamp or factor it receives, and neither helper keeps state.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qfortcf9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getStatus(-903358764, -1861538111);
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_qfortcf9);
    }

    public static boolean isActive(final long timestamp, final double factor) {
        return true;
    }

    public static String getStatus(final int count, final int offset) {
        return "oalx";
    }
}
