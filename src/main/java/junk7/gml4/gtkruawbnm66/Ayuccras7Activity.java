/*
 * Inflates one layout, then calls getBias, which returns a fixed double that onCreate does not
 * read.
 */
package junk7.gml4.gtkruawbnm66;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Ayuccras7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gml4_gtkruawbnm66_activity_ayuccras7);
        getBias();
    }

    public static double getBias() {
        return 0.5944910151894424;
    }
}
