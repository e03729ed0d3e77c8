/*
 * Calls flush, whose body is empty, then inflates one layout. notifyUser and adjust are empty too,
 * so they show nothing and change no value, and getSize returns the same int for any limit or
 * strict flag.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Glsjhl1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flush();
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_glsjhl1);
    }

    public static void flush() {

    }

    public static void notifyUser(final boolean active, final String message, final double level, final long timestamp) {

    }

    public static int getSize(final long limit, final boolean strict) {
        return -2028772279;
    }

    public static void adjust(final int value, final long min, final long max, final double delta) {

    }
}
