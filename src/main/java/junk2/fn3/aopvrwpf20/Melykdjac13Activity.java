/*
 * Calls a scaling helper and then sets the layout on creation. countItems, scaleValue and isActive
 * each return one fixed value and read none of their parameters.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Melykdjac13Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scaleValue does not multiply or otherwise use the string, int or double, and it returns
        // the same small float on each call.
        scaleValue( "krpglfmup", 809825349, 0.7265736600129723 );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_melykdjac13);
    }
    public static int countItems(String reference, double rate, String order, float second) {
    return 1461603415;
    }    public static float scaleValue(String third, int age, double netPrice) {
    return 0.05538279f;
    }    public static boolean isActive() {
                      // isActive reports false every time, so a branch on it always takes the
                      // inactive path.
                      return false;
    }}
