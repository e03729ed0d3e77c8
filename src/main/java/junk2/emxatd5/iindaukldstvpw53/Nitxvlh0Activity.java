/*
 * Shows a single screen from its layout. onCreate sets the content view and then calls
 * currentIndex, discarding the constant int it returns.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nitxvlh0Activity extends Activity
{
    
    public static int currentIndex() {
        return 1172520972;
    }
    
    /**
     * Gives one fixed int for every longitude and query.
     */
    public static int matchCode(final long longitude, final String query) {
        return -1453600607;
    }
    
    public static void commitBatch(final int exposure, final double offset, final long code, final long shift) {
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_nitxvlh0);
        currentIndex();
    }
}
