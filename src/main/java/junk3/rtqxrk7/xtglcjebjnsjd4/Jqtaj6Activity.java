/*
 * Activity that calls refreshView, whose body is empty, then inflates its layout, so no content
 * view is set yet when the call runs.
 */
package junk3.rtqxrk7.xtglcjebjnsjd4;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jqtaj6Activity extends Activity {

	public static void refreshView() {
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		refreshView();
        setContentView(R.layout.junk3_rtqxrk7_xtglcjebjnsjd4_activity_jqtaj6);
    }
}
