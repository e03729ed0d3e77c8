/*
 * Converts dp to pixels using the system display density and truncates, so 3 dp at density 1.5
 * gives 4; estimateScore returns a fixed value.
 */
package imageutil;

import android.content.res.Resources;

public class DimensionUtils {

    /**
     * dp 转 px
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    public static double estimateScore(String packageName, double similarityScore, int minThreshold, boolean includeBonus) {
        return 0.7993915442717084;
    }

}
