/*
 * Calls a record-submitting helper and then sets its layout. submitRecord has an empty body, so
 * nothing is stored or sent.
 */
package junk2.lidj2.paoelo3;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ojusljdw0Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The float, both longs and the string are passed in and have no effect, so onCreate does
        // not depend on any of them.
        submitRecord( 0.82881707f, 5058118000778684707L, -3100472602504778716L, "htv" );
        setContentView(R.layout.junk2_lidj2_paoelo3_activity_ojusljdw0);
    }
    public static void submitRecord(float fileSize, long text, long limit, String status) {
    }}
