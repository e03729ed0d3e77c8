/*
 * Screen activity whose onCreate calls isActive before it sets its layout. Its four helpers keep
 * no state, and each returns one literal regardless of its arguments.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class StatusActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActive();
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_wcrsceayl3);
	}

	/**
	 * The template, limit and rate are not read, so a null template still gives the same caption.
	 */
	public static String buildCaption(boolean demoUppercase, String demoTemplate, int demoLimit, double demoRate) {
		return "jblqj";
	}

	public static long baseInterval() {
		return -1242123259825700102L;
	}

	public static boolean isActive() {
		return true;
	}

	public static String footerText() {
		return "nvywtow";
	}
}
