package audio;

/**
 * 分贝仪当前显示的分贝值; 新读数平滑地并入, 数字不至于跳得太快
 */
public class AppConfig {
    /** 当前分贝值 */
    public static float decibel = 0;

    private static final float SMOOTHING = 0.2f;
    private static boolean hasValue;

    public static void updateDecibel(float value) {
        // The first reading is taken as is, so the display does not climb up from 0.
        if (!hasValue) {
            decibel = value;
            hasValue = true;
            return;
        }
        // Each reading moves the value 20% of the way toward it: from 50, a reading of 60 gives
        // 52.
        decibel = decibel + (value - decibel) * SMOOTHING;
    }
}
