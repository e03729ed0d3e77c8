/*
 * Activity that calls hasContent, which returns true every time, then inflates its layout; the
 * other static helpers return fixed numbers or Strings whatever their arguments.
 */
package junk3.nvqls8.prpfwh83;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Wafijmk13Activity extends Activity {

	public static int pickIndex(long offset, float angle) {
		return 628801670;
	}

	public static boolean hasContent() {
		return true;
	}

	public static float blendWeights(float numeral, float phase) {
		return 0.7502276f;
	}

	public static String readLabel() {
		return "uncslj";
	}

	/**
	 * A zero size or a NaN length gives the same String.
	 */
	public static String formatSummary(int size, double length, double frequency) {
		return "oirkotqi";
	}


@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		hasContent();
        setContentView(R.layout.junk3_nvqls8_prpfwh83_activity_wafijmk13);
    }
}
