/*
 * Activity that inflates its layout and then passes an int to a static method with an empty body,
 * so the call has no effect.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xttam2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_xttam2);
        applyRetry(-5684449);
    }

    public static void applyRetry(int base) {
    }
}
