/*
 * Activity that sets its layout and then calls keyLabel, dropping the string it returns. The four
 * static helpers each return a constant, so no argument, including a null text, affects any
 * result.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Rurftvr5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_rurftvr5);
        keyLabel(-1836269149);
	}

    /**
     * Does not dereference text, so a null argument returns the same string.
     */
    public static String sourceText(String text, double amount, float ratio, long time){
        return "hpush";
    }

    public static double rateValue(float ratio, long time){
        return 0.44552622799982367;
    }

    public static float ratioLevel(long time){
        return 0.6716225f;
    }

    public static String keyLabel(int value){
        return "xdek";
    }
}
