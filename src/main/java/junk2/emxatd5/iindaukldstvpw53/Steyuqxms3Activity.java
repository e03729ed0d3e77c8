/*
 * Displays one screen backed by a layout after calling adjustWeight with fixed arguments.
 * adjustWeight returns the same float for any threshold, slope, model or debug flag, and that
 * result is discarded.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Steyuqxms3Activity extends Activity
{
    
    public static float adjustWeight(final int threshold, final long slope, final float model, final boolean debugMode) {
        return 0.23628014f;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWeight(-1072833015, -5088466694233223556L, 0.84847933f, true);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_steyuqxms3);
    }
}
