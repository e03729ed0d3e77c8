/*
 * Android screen that only runs platform setup and inflates its layout; badgeCount is not called
 * and returns a fixed long.
 */
package junk8.bkoaa3.clyhotr74;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Oedwel12Activity extends Activity {

    public static long badgeCount() {
        return 3227438455145527792L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk8_bkoaa3_clyhotr74_activity_oedwel12);
    }
}
