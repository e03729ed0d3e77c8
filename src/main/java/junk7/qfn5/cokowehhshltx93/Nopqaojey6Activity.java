/*
 * Displays one fixed layout on creation after passing a constant float limit and two false flags
 * to a tag reader, which returns a fixed string.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Nopqaojey6Activity extends Activity {

    public static String readTag(float data, long limit, boolean defValue, boolean flag) {
        return "yvpukspnsy";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float limit = 2.0784473E-1f;
        String tag = readTag(limit, -847222837203771713L, false, false);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_nopqaojey6);
    }
}
