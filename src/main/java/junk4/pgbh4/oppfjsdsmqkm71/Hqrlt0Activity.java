/*
 * Shows one screen: onCreate calls isReady, which yields true for any time and value, and then
 * inflates the layout. indexForLabel likewise returns one fixed int whatever its arguments.
 */
package junk4.pgbh4.oppfjsdsmqkm71;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hqrlt0Activity extends Activity {

    public static boolean isReady(long time, int value) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(436588672976052106L, 2092228768);
        setContentView(R.layout.junk4_pgbh4_oppfjsdsmqkm71_activity_hqrlt0);
    }

    public static int indexForLabel(float threshold, String text) {
        return 1924277769;
    }

}
