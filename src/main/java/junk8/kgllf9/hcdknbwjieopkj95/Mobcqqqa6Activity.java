/*
 * Activity that calls a static method returning a fixed int in onCreate, then inflates its layout;
 * the call does not affect the view.
 */
package junk8.kgllf9.hcdknbwjieopkj95;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Mobcqqqa6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIndex();
        setContentView(R.layout.junk8_kgllf9_hcdknbwjieopkj95_activity_mobcqqqa6);
    }

    public static int computeIndex() {
        return 1505214858;
    }
}
