package junk8.pvr1.xryirdmrmrga52;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Shyabrvpd1Activity extends Activity {

    /**
     * Returns one constant long whatever the inputs. name is never dereferenced, so null is
     * accepted.
     */
    public static long lookupTime(boolean first, float scale, String name, boolean second) {
        long l = -7958918452932249852L;
        return l;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pvr1_xryirdmrmrga52_activity_shyabrvpd1);
        lookupTime(true, 0.15622413F, "kvedqvh", true);
    }
}
