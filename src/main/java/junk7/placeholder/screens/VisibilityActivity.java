/*
 * Activity that just sets its layout; its one static helper answers false for every item and reads
 * no state.
 */
package junk7.placeholder.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class VisibilityActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk7_ukmbl3_gidmxdiqmilof16_activity_diassmuy2);
    }

    public static  boolean isVisibleAt(int item){
        return false;
    }

}
