/*
 * Displays one screen backed by a layout, and onCreate only inflates that layout. dispatchEvent
 * has an empty body, and measureLoad returns a fixed double for any id and count.
 */
package junk2.emxatd5.iindaukldstvpw53;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nnrumfw2Activity extends Activity
{
    
    public static void dispatchEvent(final long id, final int level, final float weight) {
    }
    
    public static double measureLoad(final long id, final int count) {
        return 0.39009199661774374d;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_emxatd5_iindaukldstvpw53_activity_nnrumfw2);
    }
}
