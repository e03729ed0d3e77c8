/*
 * Activity whose onCreate fetches a caption string and then inflates its layout; each static
 * helper returns one fixed literal and ignores its parameters, so results never vary between
 * calls.
 */
package junk6.fbwli9.cwxxwwmfax51;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Iilwbo3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getCaption takes no input and returns the same string every time.
        String title = getCaption();
        setContentView(R.layout.junk6_fbwli9_cwxxwwmfax51_activity_iilwbo3);
    }

    public static int getCount(float f, double v) {
        return -1809671160;
    }

    public static String getCaption() {
        return "ccgxhpxrmx";
    }

    public static String getSummary(String s) {
        return "xeqccyuygh";
    }

    public static float getRatio(boolean b, long x, int n, float f) {
        return 0.6922906F;
    }
}
