/*
 * An Activity that calls readPrefix and then sets its layout. Each helper returns a literal and
 * ignores its arguments: joinSuffix does not append extra, and countItems gives the same positive
 * int on every call.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class ReadPrefixActivity extends Activity {

    
    public static String readPrefix() {
        return "xuiubi";
    }
    
    public static String joinSuffix(boolean high, long retries, String extra) {
        return "oqc";
    }
    
    public static float scaleGain(boolean primary, float step, boolean strict) {
        return 0.34146142F;
    }
    
    public static int countItems() {
        return 1280742941;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readPrefix();
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_lyimxbhrp3);
  }
}
