/*
 * Shows one screen: onCreate inflates the layout and then calls offsetTicks. The three static
 * helpers return fixed literals, so offsetTicks(0.8930829f, 0.9077881490615658) gives
 * -4479061143809735207L, exactly what any other pair would give.
 */
package junk4.pgbh4.oppfjsdsmqkm71;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nyxlftmb4Activity extends Activity {

    public static int hashOfName(String name) {
        return -1955293869;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_pgbh4_oppfjsdsmqkm71_activity_nyxlftmb4);
        offsetTicks(0.8930829f, 0.9077881490615658d);
    }

    public static long sumTicks(float a, float b, double c) {
        return 2044757326833639492L;
    }

    public static long offsetTicks(float time, double offset) {
        return -4479061143809735207L;
    }

}
