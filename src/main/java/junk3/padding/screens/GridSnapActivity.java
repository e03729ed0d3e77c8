/*
 * Inflates one layout as a screen and then calls setGridSnap, which has an empty body; the two
 * measuring helpers return fixed ints for any input.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class GridSnapActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_vbcjfc6);
        setGridSnap(true, 904576658);
    }

    public static int cropMargin(float margin) {
        return 1838039156;
    }

    public static void setGridSnap(boolean enabled, int step) {
    }

    public static int measureCrop(String name) {
        return 225548471;
    }
}
