/*
 * onCreate calls hasPermission, which returns false without checking anything, and then sets the
 * layout regardless of that answer.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PermissionActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    hasPermission();

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_brnqfue3);

}

    /**
     * False for every code.
     */
    public static boolean isLocked(int code) {
        return false;
    }

    public static boolean hasPermission() {
        return false;
    }
}
