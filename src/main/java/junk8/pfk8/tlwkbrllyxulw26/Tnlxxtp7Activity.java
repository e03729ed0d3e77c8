package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tnlxxtp7Activity extends Activity {

    public static void reset() {
    }

    /**
     * Returns false for every combination of inputs, because none of the four parameters is read.
     */
    public static boolean evaluate(boolean booleanA, double doubleA, boolean booleanB, long longA) {
        boolean z = false;
        return z;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evaluate(false, 0.0734195970036412, false, -1459554712989427689L);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_tnlxxtp7);
    }
}
