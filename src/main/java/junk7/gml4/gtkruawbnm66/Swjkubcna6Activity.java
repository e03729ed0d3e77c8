/*
 * Before inflating one layout, onCreate calls isValid with four literal values. isValid ignores
 * them and always returns false, and the result is not checked, so the screen appears regardless.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Swjkubcna6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValid(0.105130255F, 0.7357030599858522, 0.5070767553197194, 0.38126427723584555);
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_swjkubcna6);
    }

    public static boolean isValid(final float ratio, final double score, final double threshold, final double factor) {
        return false;
    }
}
