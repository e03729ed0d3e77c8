/*
 * Calls a stamp helper and then inflates its layout on creation. The three static methods return
 * fixed values or nothing, whatever their arguments, so the order of calls never matters.
 */
package junk2.fn3.aopvrwpf20;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cpwvc6Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The double and both strings are ignored, and the call yields the same long every time.
        computeStamp( 0.31633438220881727, false, "ohncmlwjdb", "ptjsd" );
        setContentView(R.layout.junk2_fn3_aopvrwpf20_activity_cpwvc6);
    }
    public static long computeStamp(double weight, boolean text, String reference, String number) {
    return 206861128636016255L;
    }    public static void reset() {
         // Both methods on this line are constant: reset returns at once and changes nothing, and
         // getLevel returns the same int for any long.
         return;      }    public static int getLevel(long name) {
      return 1831579141;
    }}
