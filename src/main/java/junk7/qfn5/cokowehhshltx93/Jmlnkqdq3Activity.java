/*
 * Displays one fixed layout on creation after building a label from a constant tag. The label and
 * weight helpers return constants whatever they receive.
 */
package junk7.qfn5.cokowehhshltx93;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Jmlnkqdq3Activity extends Activity {

    public static String buildLabel(boolean value, long mask, String key) {
                return "jbfjtvx";
         }

        /**
         * Returns the same weight for any string, null included.
         */
        public static float parseWeight(String value) {
            return 0.41239518f;
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = "qkb";
        String label = buildLabel(false, -384828092275040036L, tag);
        setContentView(R.layout.junk7_qfn5_cokowehhshltx93_activity_jmlnkqdq3);
    }
}
