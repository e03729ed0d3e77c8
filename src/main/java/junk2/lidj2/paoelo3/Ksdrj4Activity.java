/*
 * Calls a factor helper and then shows its layout. computeFactor returns one fixed double whatever
 * its flag and two ints are.
 */
package junk2.lidj2.paoelo3;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ksdrj4Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two negative ints are neither range-checked nor used, so these values, like any
        // others, give the same factor.
        computeFactor( false, -323197223, -1543026313 );
        setContentView(R.layout.junk2_lidj2_paoelo3_activity_ksdrj4);
    }
    public static double computeFactor(boolean netPrice, int fileSize, int limit) {
    return 0.9294088343664347;
    }}
