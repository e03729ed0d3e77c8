/*
 * Activity that calls checkToken, which returns false for all arguments without inspecting them,
 * and then sets its one layout.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gnknchl7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkToken("yoty", -1948974228, -8027621199457449861L);
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_gnknchl7);
    }

    public static boolean checkToken(String offset, int source, long score) {
        return false;
    }
}
