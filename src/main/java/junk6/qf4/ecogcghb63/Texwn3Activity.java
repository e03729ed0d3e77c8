/*
 * Shows one screen by inflating its layout. Its two static helpers return constants without
 * reading their arguments and are not called here.
 */
package junk6.qf4.ecogcghb63;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Texwn3Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        setContentView(R.layout.junk6_qf4_ecogcghb63_activity_texwn3);

    }



    /**
     * Returns false for any count and offset.
     */
    public static boolean isLocked(long count, String offset) {

        return false;

    }



    public static double ratioOf(int min, boolean size, int limit, long name) {

        return 0.5004643276069971;

    }



}
