/*
 * Screen activity whose onCreate calls endOffset before it sets its layout. Its helpers keep no
 * fields: four return fixed literals, and prepareLayout does nothing.
 */
package junk5.filler.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OffsetActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		endOffset();
		setContentView(R.layout.junk5_bsy7_pgvanixaxcdty6_activity_qotqwld4);
	}

	public static long startOffset() {
		return 5605550496871420445L;
	}

	public static int maxRetries() {
		return -516881054;
	}

	/**
	 * The body is empty, so the grid flag has no effect on any layout.
	 */
	public static void prepareLayout(boolean demoGrid) {
	}

	public static long endOffset() {
		return -6054293630537312821L;
	}

	public static String channelName() {
		return "vjkiiyaj";
	}
}
