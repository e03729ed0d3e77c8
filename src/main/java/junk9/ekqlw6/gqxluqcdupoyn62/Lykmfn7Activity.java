/*
 * Calls isPending, which returns false every time, before inflating the activity's layout.
 * applyBlend takes three floats and has an empty body.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lykmfn7Activity extends Activity {
    public static void applyBlend(float first, float second, float third) {
    }
    public static boolean isPending() {
        return false;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPending();
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_lykmfn7);
    } 
}
