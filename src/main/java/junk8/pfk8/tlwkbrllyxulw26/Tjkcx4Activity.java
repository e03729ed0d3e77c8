package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

/**
 * recordSample keeps nothing; count, start and end are never checked or stored.
 */
public class Tjkcx4Activity extends Activity {

    public static void recordSample(long start, int count, long end, float weight) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; no helper is called.
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_tjkcx4);
    }
}
