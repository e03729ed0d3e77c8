/*
 * Displays one fixed layout on creation and calls none of its static helpers. Each helper returns
 * a constant, so isValid accepts any amount and factor, and measureScore gives one score for every
 * input.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Pwesalus2Activity extends Activity {

    public static int resolveMode(int level, int data, boolean flag, boolean defValue) {
        return -1626895518;
    }

   public static String getTitleText() {
           return "thkwxer";
       }

    public static float measureScore(String input) {
        return 0.22054917f;
    }

    public static boolean isValid(float amount, double factor) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_pwesalus2);
    }
}
