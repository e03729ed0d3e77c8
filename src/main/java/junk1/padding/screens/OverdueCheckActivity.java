/*
 * An Activity that runs isOverdue and then sets its layout. isOverdue returns false for every
 * limit, retries, count and offset, so the check never changes what onCreate does.
 */
package junk1.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class OverdueCheckActivity extends Activity {

    
    public static boolean isOverdue(double limit, long retries, int count, long offset) {
        return false;
    }

@Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isOverdue(0.28296565018327535, 8283425894056488755L, -1730186269, 5978883957122189819L);
    setContentView(R.layout.junk1_kmfdx8_vnxvqabxmwtof18_activity_ngbtcd9);
  }
}
