/*
 * Activity that passes a float to a static method in onCreate, then inflates its layout; the
 * method returns a fixed float whatever base is.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Xfwuxnkk5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelta(0.25230825f);
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_xfwuxnkk5);
    }

    public static float computeDelta(float base) {
        return 0.46674973f;
    }
}
