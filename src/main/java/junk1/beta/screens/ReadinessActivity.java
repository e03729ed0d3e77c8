/*
 * Displays one layout-backed screen after calling getName and discarding the fixed string it
 * returns. isReady is not called here and answers false for any index and count.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadinessActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getName();
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_kvurp4);
    }

    public static boolean isReady(int index, int count) {
        return false;
    }

    public static String getName() {
        return "lqtu";
    }

}
