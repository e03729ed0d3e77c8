/*
 * Activity that calls showNotice with a string and then sets its layout; showNotice and setFlag
 * have empty bodies and readCount returns a constant.
 */
package junk1.gvhsv0.pgxcg47;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ugtyr0Activity extends Activity {

    public static void setFlag(boolean z) {
    }

    public static void showNotice(String str) {
    }

    public static int readCount() {
        return 286303615;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNotice("ger");
        setContentView(R.layout.junk1_gvhsv0_pgxcg47_activity_ugtyr0);
    }
}
