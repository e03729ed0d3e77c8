/*
 * Activity that calls lookupIndex, which returns a fixed constant for any path and is ignored,
 * then shows its layout.
 */
package junk.filler.activities;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class IndexLookupActivity extends Activity {

    public static int lookupIndex(String path) {
        return -718107041;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lookupIndex("wrq");
        setContentView(R.layout.junk0_aa3_jtwoinluogvbot21_activity_ryfbhojvh1);
    }
}
