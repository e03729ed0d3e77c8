/*
 * Calls resolveFlag(true) and discards the answer before showing the layout.
 */
package junk5.noubj7.xsihhpt91;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Txwxfk0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveFlag(true);
        setContentView(R.layout.junk5_noubj7_xsihhpt91_activity_txwxfk0);
    }

    /**
     * Returns false for both true and false input, because value is never read.
     */
    public static boolean resolveFlag(boolean value) {
        return false;
    }
}
