/*
 * Sets its layout first and then calls showHint, whose body is empty, so the screen shows only
 * what the layout defines.
 */
package junk9.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class HintActivity extends Activity {
    @Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.junk9_sgs0_nnpgqvqgmivxwl79_activity_yabvxpqru6);

    showHint();

}

    public static void showHint() {
    }
}
