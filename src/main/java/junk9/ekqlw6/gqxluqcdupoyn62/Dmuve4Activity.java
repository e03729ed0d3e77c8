/*
 * Sets the activity's layout and then calls isEnabled. Each static helper returns a fixed boolean,
 * string or int regardless of input.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dmuve4Activity extends Activity {
    public static boolean isEnabled() {
        return true;
    }
    public static String formatName(int index) {
        return "biquffpap";
    }
    /**
     * Returns the same negative int for every text, null included, since the argument is never
     * read.
     */
    public static int computeHash(String text) {
        return -55640114;
    }
    public static String loadTitle() {
        return "ltwdxf";
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_dmuve4);
        isEnabled();
    } 
}
