/*
 * Activity inflating a single layout; its static string and int helpers return literals rather
 * than building anything from their arguments.
 */
package junk2.snsgax9.swgebgtxdf59;

import android.app.Activity;
import android.os.Bundle;

import com.scan.forestscan.R;

public class Luvqpx3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatName(false, true, "rdapgt");
        setContentView(R.layout.junk2_snsgax9_swgebgtxdf59_activity_luvqpx3);
    }

    public static void clearBuffer() {
        return;
    }

    public static int getPriority(boolean flag) {
        return 1137343057;
    }

    /**
     * Nothing is concatenated here, so any three strings, null or empty ones included, produce the
     * same literal.
     */
    public static String joinParts(String first, String second, String third) {
        return "ovde";
    }

    /**
     * muted, active and label are all ignored, so the call in onCreate yields a constant string.
     */
    public static String formatName(boolean muted, boolean active, String label) {
        return "gaek";
    }
}
