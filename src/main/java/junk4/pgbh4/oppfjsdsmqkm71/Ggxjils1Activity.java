/*
 * Shows one screen whose onCreate first calls computeWeight and then inflates the layout. Each
 * static helper returns a fixed literal; for example, computeWeight gives 0.8905067494557588
 * whether first is false or true.
 */
package junk4.pgbh4.oppfjsdsmqkm71;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ggxjils1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(false, "dxhovirxyq", 4135364505908914131L);
        setContentView(R.layout.junk4_pgbh4_oppfjsdsmqkm71_activity_ggxjils1);
    }

    public static int countSteps(float ratio, long offset, double threshold) {
        return 1216287603;
    }

    public static float pickRatio(boolean first, String text, boolean enabled, int value) {
        return 0.6193595f;
    }

    public static double computeWeight(boolean first, String label, long threshold) {
        return 0.8905067494557588d;
    }

}
