/*
 * Activity that obtains a token id from a fixed string, double and int during onCreate, then
 * inflates its layout.
 */
package junk6.gr2.phoageymi100;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Uymqmims12Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long tokenId = getTokenId("urjdshp", 0.27743381619525576, -1675454139);
        setContentView(R.layout.junk6_gr2_phoageymi100_activity_uymqmims12);
    }

    /**
     * Returns one fixed long for any g, n and m.
     */
    public static long getTokenId(String g, double n, int m) {
        return 1964344053525251046L;
    }
}
