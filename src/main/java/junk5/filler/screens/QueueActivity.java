/*
 * Screen activity whose onCreate calls queueSize before it sets its layout. flushQueue does
 * nothing, and queueSize returns a fixed value.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class QueueActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queueSize();
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_iujgxabww9);
	}

	public static void flushQueue() {
	}

	public static int queueSize() {
		return -44888976;
	}
}
