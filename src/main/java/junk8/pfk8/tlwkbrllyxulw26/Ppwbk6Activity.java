package junk8.pfk8.tlwkbrllyxulw26;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ppwbk6Activity extends Activity {

    public static boolean isEnabled(float value) {
        boolean z = false;
        return z;
    }

    /**
     * Returns the same id on every call instead of advancing, so two calls never give distinct
     * values.
     */
    public static long nextId() {
        long id = -8656934972387797257L;
        return id;
    }

    public static void refresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_pfk8_tlwkbrllyxulw26_activity_ppwbk6);
        // This runs after setContentView, but refresh does nothing, so its position relative to
        // the layout has no effect.
        refresh();
    }
}
