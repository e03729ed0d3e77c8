/*
 * Calls maxRetries and discards the constant it returns, then inflates the layout.
 */
package junk5.second.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class MaxRetriesActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		maxRetries();
		setContentView(R.layout.junk5_iollsm1_jeyoupm39_activity_ghbcosu5);
	}

	public static int maxRetries() {
		return 1421118436;
	}
}
