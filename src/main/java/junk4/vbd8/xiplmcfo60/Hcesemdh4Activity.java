/*
 * Shows one screen: onCreate calls prepareData, whose body is empty, and then inflates the layout.
 * countMatches, scoreText and checkOption each return a fixed literal, so checkOption gives true
 * even for a negative index.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Hcesemdh4Activity extends Activity {

    public static void prepareData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareData();
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_hcesemdh4);
    }

    public static int countMatches(float first, String text, float second) {
        return 496696860;
    }

    public static float scoreText(String text, float threshold, String label) {
        return 0.25858796f;
    }

    public static boolean checkOption(String label, boolean posible, int index, int coefficient) {
        return true;
    }

}
