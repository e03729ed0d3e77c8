/*
 * On creation the activity calls indexValue, discards the value it returns and sets its layout.
 * indexValue returns a fixed negative int regardless of ratio, amount or text.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Gvilgqs3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indexValue(0.5204391f, 0.3209234714208269, "tkfv");
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_gvilgqs3);
    }

    public static int indexValue(float ratio, double amount, String text){
        return -1282918269;
    }
}
