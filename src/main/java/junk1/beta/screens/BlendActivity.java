/*
 * Displays one layout-backed screen after an onCreate call to getBlendFactor whose result is
 * unused. That method returns one fixed float for all four combinations of its two flags.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class BlendActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getBlendFactor(true, false);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_qusofg1);
    }

    public static float getBlendFactor(boolean enabled, boolean flag) {
        return 0.3486433F;
    }

}
