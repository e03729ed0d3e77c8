/*
 * Activity that calls selectIndex before setting its layout; selectIndex returns one fixed
 * negative int regardless of the long and the three strings it is given.
 */
package junk7.lxln5.cphkglfvomnptb12;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ssvdewaaf2Activity extends Activity {

    public static int selectIndex(long value, String first, String second, String third) {
        return -1202400460;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectIndex(-2705772535833149441L, "tci", "exc", "heois");
        setContentView(R.layout.junk7_lxln5_cphkglfvomnptb12_activity_ssvdewaaf2);
    }
}
