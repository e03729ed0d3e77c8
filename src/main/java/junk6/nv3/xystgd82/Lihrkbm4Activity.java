/*
 * Shows one screen: creation runs the platform setup, calls a static helper whose result is a
 * constant int, then inflates the layout.
 */
package junk6.nv3.xystgd82;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Lihrkbm4Activity extends Activity {



    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);



        int name = Lihrkbm4Activity.code(-1998121552,290664862,3871853420009019728L,"dlnglsamj");



        setContentView(R.layout.junk6_nv3_xystgd82_activity_lihrkbm4);

    }



    public static String label(String input, int value) {

        return "tngce";

    }



    /**
     * Returns -321609048 whatever arguments arrive, including a null input.
     */
    public static int code(int value, int length, long count, String input) {

        return -321609048;

    }



}
