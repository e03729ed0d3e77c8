/*
 * Shows one screen: onCreate runs the base Activity setup, inflates the layout and then calls
 * scaleFloat. Every static helper here either has an empty body or returns a fixed literal, so no
 * argument changes any result.
 */
package junk4.pgbh4.oppfjsdsmqkm71;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Frkgvclxt2Activity extends Activity {

    public static void applyFlag(boolean flag) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_pgbh4_oppfjsdsmqkm71_activity_frkgvclxt2);
        scaleFloat(0.53923106f);
    }

    public static void applyLabel(float value, boolean first, String text) {
    }

    public static float scaleFloat(float value) {
        return 0.7121336f;
    }

    public static float mapIntToFloat(int value) {
        return 0.7145489f;
    }

    public static String describeValues(boolean flag, float value, double ratio, float otherValue) {
        return "wkyko";
    }

}
