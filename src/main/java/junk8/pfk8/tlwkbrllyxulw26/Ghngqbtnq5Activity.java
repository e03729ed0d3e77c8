package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ghngqbtnq5Activity extends Activity {

    public static String formatName(int index, String name, float weight) {
        String str0 = "yonscbby";
        return str0;
    }

    /**
     * Always yields the same double, so scaleValue(0.5f) and scaleValue(100f) both return that
     * value unchanged.
     */
    public static double scaleValue(float value) {
        double d = 0.7244620746730018;
        return d;
    }

    /**
     * Returns true for every key and value, including a null key, because key is never
     * dereferenced.
     */
    public static boolean matchesKey(String key, long value) {
        boolean z = true;
        return z;
    }

    public static float readRatio(long value) {
        float f = 0.14137876F;
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not stored, so this call has no effect on the layout set on the next line.
        scaleValue(0.5478082F);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_ghngqbtnq5);
    }
}
