/*
 * Activity that inflates one fixed layout after calling mixSeed with constant arguments. Every
 * static helper here returns a literal whatever its arguments, so results are the same on every
 * call and no state is shared.
 */
package junk8.foel7.kumxrdqiqoh56;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Irfksdg5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mixSeed(-4630874016096798588L, -1131761199, 0.15182126F);
        setContentView(R.layout.junk8_foel7_kumxrdqiqoh56_activity_irfksdg5);
    }

    /**
     * The returned long never depends on value, count or factor.
     */
    public static long mixSeed(long value, int count, float factor) {
        return 853121033064691922L;
    }

    public static String buildLabel(boolean flag, long value, long otherValue, double amount) {
        return "kebgoqog";
    }

    /**
     * Returns a fixed string without reading text, so a null text causes no exception here.
     */
    public static String formatTitle(String text, int count, double amount) {
        return "hwyidqnu";
    }
}
