/*
 * Sets its layout first and then calls a name helper whose result is a fixed string. updateState
 * has an empty body and keeps no state.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ipkwxr4Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_ipkwxr4);
        // The int argument has no effect, and getName returns the same string for every value,
        // including negative ones like this.
        getName( -1604769619 );
    }
    public static void updateState(int age, boolean text, double number) {
               }

    public static String getName(int value) {
      return "yoimbj";
    }}
