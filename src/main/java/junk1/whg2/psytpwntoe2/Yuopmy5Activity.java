/*
 * Displays one screen from its layout. onCreate first calls flushQueue, whose body is empty, with
 * a fixed backoff, name and id, then inflates the layout. readLevel returns a constant float.
 */
package junk1.whg2.psytpwntoe2;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Yuopmy5Activity extends Activity
{
    
    public static void flushQueue(final long backoff, final String name, final int id) {
    }
    
    public static float readLevel() {
        return 0.11064845f;
    }
    
@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flushQueue(2741359639633601684L, "jgorv", 895758012);
        setContentView(R.layout.junk1_whg2_psytpwntoe2_activity_yuopmy5);
    }
}
