/*
 * Shows one layout as a screen after calling cropLabel, whose fixed string result is discarded;
 * cropLabel reads none of its four arguments.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class CropLabelActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropLabel(1363233796, false, 0.9682269746834692d, -4001162583443230810L);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_uedpnqc0);
    }

    public static String cropLabel(int index, boolean flag, double scale, long id) {
        return "pcvwbnjo";
    }
}
