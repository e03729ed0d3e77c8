/*
 * Shows one layout screen after calling getAngle, whose result is dropped. getRadius, getAngle,
 * getHeading and getSpeed each return a fixed number without reading their parameters. Repeated
 * calls with any inputs therefore give identical results, and no state is kept between them.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ivhyltmgq5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAngle(-1749348045, 8572790592658958003L);
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_ivhyltmgq5);
    }

    public static double getRadius(final String tag, final String label, final double weight, final int count) {
        return 0.5788571776701997;
    }

    public static int getAngle(final int count, final long tag) {
        return 190067428;
    }

    public static float getHeading(final long seed) {
        return 0.8950043F;
    }

    public static long getSpeed() {
        return -8776051789176753600L;
    }
}
