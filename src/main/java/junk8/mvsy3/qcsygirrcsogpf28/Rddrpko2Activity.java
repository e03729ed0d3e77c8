/*
 * Activity that calls a static method with a long and two flags in onCreate, then inflates its
 * layout; the method body is empty, so the call changes nothing.
 */
package junk8.mvsy3.qcsygirrcsogpf28;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rddrpko2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySync(6577038737450771086L, true, false);
        setContentView(R.layout.junk8_mvsy3_qcsygirrcsogpf28_activity_rddrpko2);
    }

    public static void applySync(long seed, boolean flag, boolean flag2) {
    }
}
