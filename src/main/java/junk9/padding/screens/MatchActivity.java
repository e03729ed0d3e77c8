/*
 * onCreate calls scoreMatch with two strings and a bias before inflating the layout. scoreMatch
 * returns one float whatever the strings are, so equal and unequal inputs score alike. The other
 * helpers also return constants and share no state.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MatchActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    scoreMatch("kveqbg", "hbwfofg", 0.32921404156429646);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_bgqqe4);

}

    public static int computeOffset(boolean a, boolean b, float scale, double rate) {
        return -729412997;
    }

    /**
     * False for every value and factor, NaN included.
     */
    public static boolean isValidRange(double value, double factor) {
        return false;
    }

    public static float scoreMatch(String left, String right, double bias) {
        return 0.29744178F;
    }

    /**
     * Same string for any prefix, suffix, weight and bias, because none of them is read, so null
     * text is accepted.
     */
    public static String mergeLabels(String prefix, String suffix, float weight, double bias) {
        return "qtooyn";
    }
}
