/*
 * An Android screen that calls an int helper during creation and then inflates its layout; its
 * three static helpers return constants.
 */
package junk5.cwcd3.ghnakqn103;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ufvxhk8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeEleventhInt(735110426, 0.6466049F, -6122441737343772756L);
        setContentView(R.layout.junk5_cwcd3_ghnakqn103_activity_ufvxhk8);
    }

    public static int computeEleventhInt(int count, float scale, long value){ return 334564778; }
    public static long deriveEleventhLong(){ return -1238518668371297290L; }
    /**
     * The two counts and two longs are ignored; each call yields the same long.
     */
    public static long deriveEleventhLongAlt(int count, long value, int otherCount, long otherValue){ return 8149276578264701412L; }

}
