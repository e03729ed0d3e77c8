/*
 * Screen activity whose onCreate calls maxWidth before it sets its layout. Its helpers hold no
 * state, and each returns a fixed literal regardless of its arguments.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class WidthActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		maxWidth();
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_yexttrtdf6);
	}

	public static int maxWidth() {
		return -1518132156;
	}

	public static int minWidth() {
		return 353993615;
	}

	public static String titleFor(long demoLimit) {
		return "vnw";
	}

	/**
	 * No parameter is read, so this returns false for every ratio, delay and flag combination.
	 */
	public static boolean isCompact(int demoRatio, boolean demoBorder, int demoDelay, boolean demoOutline) {
		return false;
	}
}
