/*
 * Calls refreshView, an empty method, before inflating the activity's layout, so no view is
 * touched. checkFlag returns false for any index and stamp.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qyrfwcwg9Activity extends Activity {
    public static void refreshView() {
    }
    public static boolean checkFlag(int index, long stamp) {
        return false;
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshView();
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_qyrfwcwg9);
    } 
}
