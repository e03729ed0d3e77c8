/*
 * Displays a screen backed by a layout, and onCreate only inflates that layout. The static
 * recordPair helper has an empty body and accepts any strings, including null.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dbrycjle11Activity extends Activity
{
    
    public static void recordPair(final String key, final String value, final float ratio) {
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_dbrycjle11);
    }
}
