/*
 * Displays one layout-backed screen after calling isEnabled with fixed arguments and dropping the
 * result. isEnabled answers true for every weight, text and label, null strings included, since it
 * never touches them.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class AccessFlagActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        isEnabled(0.26749128F, "uxsooffwk", "bwsilyv");
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_fpthqb12);
    }

    public static boolean isEnabled(float weight, String text, String label) {
        return true;
    }

}
