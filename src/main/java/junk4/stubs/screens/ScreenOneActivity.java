/*
 * Sets up one screen: onCreate calls parseCode on a literal and ignores the result, then sets the
 * layout. parseCode returns one integer without reading its text.
 */
package junk4.stubs.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ScreenOneActivity extends Activity {
    public static int parseCode(String text) {
        return 1908960795;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenOneActivity.parseCode("rego");
        this.setContentView(R.layout.junk4_vjq1_vsktvqglpfl70_activity_tgbqoruo1);
    }
}
