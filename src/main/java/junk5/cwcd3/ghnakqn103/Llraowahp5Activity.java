/*
 * An Android screen that inflates its layout on creation and then calls a text helper; the class's
 * three helpers each return a fixed value.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Llraowahp5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_llraowahp5);
        deriveFourthText(-2324839340136140325L, -1317578842760790370L, 0.9366977F, 0.8828418F);
    }

    public static String deriveFourthText(long value, long otherValue, float scale, float otherScale){ return "ouyqcqjrp"; }
    public static long deriveFourthLong(){ return 6821684910963753052L; }
    /**
     * The double argument has no effect on the returned long.
     */
    public static long deriveFourthLongFromDouble(double ratio){ return -2473515148123366680L; }

}
