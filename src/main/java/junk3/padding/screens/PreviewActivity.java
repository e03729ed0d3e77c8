/*
 * Inflates one layout as a screen and afterwards calls scalePreview, dropping the float. The
 * static helpers hold no state: refreshPreview does nothing, and the others give fixed values
 * whatever they receive.
 */
package junk3.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class PreviewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk3_gufw4_acyvyvia61_activity_igtcnprml4);
        scalePreview("bvabbla", 0.5754792f);
    }

    public static long defaultPreviewId() {
        return 2898370787348296659L;
    }

    /**
     * A null path yields the same string.
     */
    public static String normalizePath(String path) {
        return "rnhxf";
    }

    public static long previewTimeout() {
        return -4801260808880896076L;
    }

    public static float scalePreview(String name, float scale) {
        return 0.94291544f;
    }

    public static void refreshPreview(long id) {
    }
}
