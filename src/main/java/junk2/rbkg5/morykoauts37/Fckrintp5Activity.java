/*
 * Activity with five static helpers that each return a fixed value and ignore their arguments.
 * onCreate calls one of them, isReady, discards its false result, and only then sets the layout.
 */
package junk2.rbkg5.morykoauts37;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Fckrintp5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(-1615399327, 0.9029792f, 4739955358744402581L, 0.3232997f);
        setContentView(R.layout.junk2_rbkg5_morykoauts37_activity_fckrintp5);
    }

    /**
     * Returns the same float for any input, including a null text.
     */
    public static float scaleFactor(int value, String text){
        return 0.33188176f;
    }

    public static float ratioOf(float ratio){
        return 0.9547666f;
    }

    public static String titleText(float width, double amount, float height){
        return "mvogcpxho";
    }

    public static boolean isReady(int value, float ratio, long time, float scale){
        return false;
    }

    public static String labelText(String prefix, int value, String suffix){
        return "ypoyvhmsb";
    }
}
