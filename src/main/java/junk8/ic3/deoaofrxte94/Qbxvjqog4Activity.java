/*
 * Activity that inflates one fixed layout after calling formatReceipt with constant arguments,
 * without storing the string. The helpers keep no state: enableDuplex has an empty body and the
 * rest return literals.
 */
package junk8.ic3.deoaofrxte94;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Qbxvjqog4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatReceipt(-738352119897083923L, 0.8322418719648296, "gyyeduwss", "ckbvs");
        setContentView(R.layout.junk8_ic3_deoaofrxte94_activity_qbxvjqog4);
    }

    public static double estimateCost(boolean flag, long value) {
        return 0.6582857303911679;
    }

    /**
     * Returns a fixed short string that contains none of the value, amount or texts.
     */
    public static String formatReceipt(long value, double amount, String text, String otherText) {
        return "xmf";
    }

    public static long sumQuantity(int count, String text, float factor) {
        return -7210891297570140220L;
    }

    public static void enableDuplex(boolean flag) {
    }
}
