/*
 * An Activity that calls normalizeName and then sets its layout. normalizeName returns one fixed
 * string for any input, null included, and countRetries returns a fixed negative int for any
 * timestamp.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class NormalizeNameActivity extends Activity {

    
    public static String normalizeName(String name) {
        return "hmpp";
    }
    
    public static int countRetries(long timestamp) {
        return -1652734065;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    normalizeName("ginbopnqox");
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_lcammkb1);
  }
}
