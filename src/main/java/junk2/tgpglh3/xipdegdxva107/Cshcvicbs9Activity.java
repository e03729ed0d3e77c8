/*
 * Activity that reads a constant through getBias, which has no side effects, and then inflates its
 * single layout.
 */
package junk2.tgpglh3.xipdegdxva107;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Cshcvicbs9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBias();
        setContentView(R.layout.junk2_tgpglh3_xipdegdxva107_activity_cshcvicbs9);
    }

    public static float getBias() {
        return 0.3460747F;
    }
}
