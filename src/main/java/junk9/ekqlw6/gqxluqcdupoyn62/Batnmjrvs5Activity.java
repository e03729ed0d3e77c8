/*
 * Calls buildKey with fixed arguments, then inflates the activity's layout. buildKey returns the
 * same short string for any id, ratio or stamp.
 */
package junk9.ekqlw6.gqxluqcdupoyn62;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Batnmjrvs5Activity extends Activity {
    public static String buildKey(long id, double ratio, long stamp) {
        return "enwlqs";
    }
    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildKey(8447770906882526715L, 0.8883628723419195, -7423462344563461250L);
        setContentView(R.layout.junk9_ekqlw6_gqxluqcdupoyn62_activity_batnmjrvs5);
    } 
}
