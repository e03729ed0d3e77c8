/*
 * Sets a layout on creation after calling computeWindow. That method returns one fixed negative
 * int no matter what min, length and bias are given.
 */
package junk9.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class SpareOneActivity extends Activity {

    public static int computeWindow(int min, int length, float bias) {
        return -1251525575;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int span = computeWindow(1278229998, 829534405, 0.8865352F);
        setContentView(R.layout.junk9_rig9_syggwxiuf81_activity_dimwpihhc1);
    }
}
