/*
 * An Android screen that calls a double helper during creation, then inflates its layout; the
 * other helpers return fixed longs or have an empty body.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ptypmcujc3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeventhDouble(2475629584374441696L, 311355214271948526L);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_ptypmcujc3);
    }

    public static double computeSeventhDouble(long value, long otherValue){ return 0.47982381300720334; }
    /**
     * The body is empty, so the three arguments are never read.
     */
    public static void performSeventhNoOp(double ratio, float scale, float otherScale){}
    public static long deriveSeventhLong(int count, float scale, float otherScale, boolean flag){ return 3640704665172574621L; }
    public static long deriveSeventhLongAlt(){ return -6819144032821498407L; }

}
