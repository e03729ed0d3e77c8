/*
 * Shows one layout as a screen; onCreate calls verifyCredentials first and drops its answer.
 * Neither static helper looks at its arguments or stores anything.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SessionActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyCredentials(0.8125189f, "cwwdy", 1806281122, "pbr");
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_mhwheemb2);
    }

    /**
     * Returns false for every input.
     */
    public static boolean verifyCredentials(float score, String user, int code, String token) {
        return false;
    }

    public static long issueSession(int id, String user, String token) {
        return 8177979400276189262L;
    }
}
