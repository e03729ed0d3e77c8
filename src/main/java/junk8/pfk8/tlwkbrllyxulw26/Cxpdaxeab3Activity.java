package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cxpdaxeab3Activity extends Activity {

    public static void applyOffset(boolean flag, double offset) {
    }

    public static boolean isScaled(float scale) {
        boolean flag1 = true;
        return flag1;
    }

    /**
     * Returns the same long on every call. first, second and factor are never read, so no
     * arithmetic or overflow happens.
     */
    public static long computeTotal(int first, int second, float factor) {
        long x = -3893530723715404374L;
        return x;
    }

    public static boolean checkState() {
        boolean z = true;
        return z;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned value is dropped. The method reads and writes no state, so this call leaves
        // nothing behind.
        computeTotal(506827624, -1374022382, 0.766933F);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_cxpdaxeab3);
    }
}
