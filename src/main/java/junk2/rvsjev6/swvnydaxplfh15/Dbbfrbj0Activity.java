/*
 * onCreate calls codeValue with a fixed text and ratio, ignores the int, then sets the layout.
 * Both static helpers return constants without reading input.
 */
package junk2.rvsjev6.swvnydaxplfh15;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Dbbfrbj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        codeValue("djlfl", 0.37814742f);
        setContentView(R.layout.junk2_rvsjev6_swvnydaxplfh15_activity_dbbfrbj0);
    }

    public static float baseRate(){
        return 0.7912474f;
    }

    public static int codeValue(String text, float ratio){
        return 1810645977;
    }
}
