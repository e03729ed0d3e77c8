/*
 * Shows one screen: onCreate calls isValidToken, which returns true for any token, seed and
 * context, and then inflates the layout.
 */
package junk4.vbd8.xiplmcfo60;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ejqkx2Activity extends Activity {

    public static boolean isValidToken(long token, long seed, String context) {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isValidToken(-4474085323354464806L, -2408486717878911098L, "fmc");
        setContentView(R.layout.junk4_vbd8_xiplmcfo60_activity_ejqkx2);
    }

}
