/*
 * Activity that inflates one fixed layout after calling buildMessage, without storing the string
 * it returns.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fanoduhx1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildMessage();
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_fanoduhx1);
    }

    /**
     * Empty body, so nothing is written.
     */
    public static void writeRecord(String text, double amount) {
    }

    public static String buildMessage() {
        return "dngnoh";
    }

    /**
     * Returns a fixed long instead of reading the system clock, so repeated calls give equal
     * values.
     */
    public static long currentTimeStamp() {
        return 1605741477269225941L;
    }

    public static double calcFactor(boolean flag, double amount) {
        return 0.31954012044451374;
    }
}
