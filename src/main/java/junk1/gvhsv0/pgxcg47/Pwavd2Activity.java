/*
 * Activity that queries isSynced, which always reports false, and then sets its layout;
 * saveSnapshot stores nothing, as its body is empty.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pwavd2Activity extends Activity {

    public static boolean isSynced() {
        return false;
    }

    public static void saveSnapshot(String str, double d, boolean z, long j) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        isSynced();
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_pwavd2);
    }
}
