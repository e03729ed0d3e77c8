/*
 * Calls loadHeader, a getter of one fixed string, before inflating the activity's layout.
 * logMessage accepts a tag, a flag and two strings but has an empty body.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Tqhab8Activity extends Activity {
    public static void logMessage(String tag, boolean flag, String first, String second) {
    }
    public static String loadHeader() {
        return "hmmvvtr";
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHeader();
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_tqhab8);
    } 
}
