/*
 * Displays one layout after calling getBase, whose constant long is discarded. getAltitude also
 * returns a fixed long and ignores the altitude passed in.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Faswbp3Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBase();
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_faswbp3);
    }

    public static long getBase() {
        return -4283677318967966762L;
    }

    public static long getAltitude(final int altitude) {
        return -4120547833216842190L;
    }
}
