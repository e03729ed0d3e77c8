/*
 * Calls a title helper and then displays its layout when created. The helper returns a fixed
 * string for either boolean, and applyTheme has an empty body.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Drpmymjs5Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This resolves to the class's static overload taking a boolean, not Activity's
        // getTitle(), so the window title is never read.
        getTitle( true );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_drpmymjs5);
    }
    public static void applyTheme(int value, String text) {
    }

    public static String getTitle(boolean age) {
    return "rjgby";
    }}
