/*
 * An Android screen that calls a double helper during creation, then inflates its layout; its five
 * static helpers each return a fixed number regardless of input.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Snepgyykf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned double is discarded before the layout is set, so the arguments do not reach
        // the screen.
        computeTenthDouble(0.8382935F, 2303328971983484885L, 0.3006773F);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_snepgyykf4);
    }

    public static double computeTenthDouble(float scale, long value, float otherScale){ return 0.17250497855986735; }
    public static float computeTenthFloat(){ return 0.35968447F; }
    public static double computeTenthDoubleAlt(){ return 0.33481123260609547; }
    public static int deriveTenthInt(String text, boolean flag, int count, String otherText){ return -1242917831; }
    public static long deriveTenthLong(int count, long value, boolean flag, float scale){ return -7769333024734317114L; }

}
