/*
 * Presents one screen from a layout resource; the terms helpers return constants independent of
 * their input.
 */
package junk6.first.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class TermsTextActivity extends Activity {

    public static double estimateVersion() {
        return 0.3040904422414433;
    }

    public static int resolveAcceptCode(boolean flag) {
        return -591554891;
    }

    /**
     * Returns true for every input.
     */
    public static boolean isTermsExpired(float baseValue, int fallback) {
        return true;
    }

    /**
     * Gives the same int for any pair of strings, equal or not, and either may be null.
     */
    public static int compareTermsText(String value, String label) {
        return 420891054;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compareTermsText("kprnuf", "bey");
        setContentView(R.layout.junk6_jf9_nahrcokq17_activity_heofvgdhv12);
    }
}
