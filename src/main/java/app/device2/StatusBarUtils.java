package app.device2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import app.util5.StatusBarUtil;

/**
 * Status bar colouring for screens that draw their own top area.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar in the given colour, with no extra shade.
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        StatusBarUtil.setStatusBarColor2(activity, color, 0);
    }

    /**
     * Lets the content draw under a fully transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
