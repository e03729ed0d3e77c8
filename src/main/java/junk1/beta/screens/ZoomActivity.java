/*
 * Displays one layout-backed screen after calling setZoom, whose body is empty, so the index and
 * weight passed in change nothing. getColumnCount returns the same negative int for any input.
 */
package junk1.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ZoomActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setZoom(667281912, 0.46965092F);
        setContentView(R.layout.junk1_slxqg0_uigli24_activity_skpkhgw3);
    }

    public static int getColumnCount(double ratio, int count, int index, long timestamp) {
        return -1803478772;
    }

    public static void setZoom(int index, float weight) {
    }

}
