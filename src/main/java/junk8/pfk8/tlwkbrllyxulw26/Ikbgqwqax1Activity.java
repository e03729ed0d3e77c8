package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ikbgqwqax1Activity extends Activity {

    /**
     * Neither state nor amount is read, so toggle(false, x) returns true rather than the inverse
     * of state.
     */
    public static boolean toggle(boolean state, float amount) {
        boolean flag1 = true;
        return flag1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggle(false, 0.086729884F);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_ikbgqwqax1);
    }
}
