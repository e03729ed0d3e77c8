/*
 * Displays one layout-backed screen after calling getVersionCode and discarding its result. That
 * method always returns the same int and reads no package or build information.
 */
package junk1.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class VersionCodeActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getVersionCode();
        setContentView(R.layout.junk1_kwkoqx9_vvuiuaxcolbua109_activity_orveoas3);
    }

    public static int getVersionCode() {
        return 408799824;
    }

}
