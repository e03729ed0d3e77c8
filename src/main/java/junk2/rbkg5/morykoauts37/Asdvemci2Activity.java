/*
 * An activity that only inflates its layout on creation. It also has a static helper that returns
 * a fixed long no matter what arguments it gets.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Asdvemci2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_asdvemci2);
    }

    public static long sampleId(int value, String text, float ratio, String suffix) {
        return 2382251142915093283L;
    }
}
