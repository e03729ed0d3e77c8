/*
 * Converts between dp, scaled and pixel units and reads screen, status bar and navigation bar
 * sizes from the system resources and the default display. Every method except pxToSp returns 0 or
 * false for a null context instead of throwing. The conversions round half up for non-negative
 * values by adding 0.5 before truncating to int. sampleFlag and sampleNumber return fixed values,
 * and their results are never used.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class ScreenHelper {
    /**
     * 状态栏高度
     *
     * @param context 上下文对象
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        if (context == null) {
            sampleNumber("mjasidynmu", true, 0.9559215F, 0.19292609097084612);
            return height;
        }
        // Looks up the platform dimen by name; a resource id of 0 means it was not found, and the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        sampleNumber("qiiv", true, 0.50562155F, 0.5301498940549427);
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public static int pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        sampleFlag();
        return (int) (pxValue * fontScale + 0.5f);

    }

    /**
     * 根据手机分辨率从dp转成px
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            sampleNumber("pfmb", true, 0.025724053F, 0.941010608805039);
            return 0;
        }
        // Example: 16 dp at density 2.75 gives (int)(44 + 0.5) = 44; 1.5 dp at density 1.5 gives
        // (int)(2.25 + 0.5) = 2.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 获取手机屏幕分辨率高度
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            sampleNumber("gujyee", true, 0.289016F, 0.762358797385848);
            return 0;
        }
        // getMetrics on the default display reports the area available to the app, which can be
        // smaller than the physical screen; hasSoftNavigationBar uses getRealSize for the full
        // size.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sampleFlag();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取底部虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Starts at -1, so a missing navigation_bar_height resource yields -1, whereas a null
        // context yields 0.
        int result = -1;
        if (context == null) {
            sampleFlag();
            return 0;
        }
        Resources resources = context.getResources();
        sampleFlag();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        sampleNumber("pbbgx", false, 0.6753761F, 0.1531263296959079);
        return result;
    }

    /**
     * 获取手机屏幕分辨率宽
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        sampleNumber("dqadbye", false, 0.22060096F, 0.05107120004203203);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int pxToDp(Context context, float pxValue) {
        if (context == null) {
            sampleFlag();
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 45 px at density 3 gives (int)(15 + 0.5) = 15; 100 px at density 3 gives
        // (int)(33.33 + 0.5) = 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Compares the display's real size with what the window shows: in landscape the content view's
     * width, in portrait the bottom of the visible frame. Any difference gives true, for example a
     * real height of 2400 with a visible bottom of 2274. An open soft keyboard also shrinks the
     * visible frame, and a content view that is not yet laid out has width 0, so both also give
     * true.
     */
    public static boolean hasSoftNavigationBar(Activity activity) {
        if (activity == null) {
            sampleNumber("swhyu", false, 0.6431889F, 0.0862424540326987);
            return false;
        }
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        sampleNumber("tpuhqn", false, 0.66938406F, 0.0006721170492526296);
        Point size = new Point();
        display.getRealSize(size);

        boolean result = false;
        View decorView = activity.getWindow().getDecorView();
        sampleNumber("yodufwfvy", true, 0.30761403F, 0.5163265887890879);
        if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            result = (size.x != contentView.getWidth());
            sampleFlag();
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            result = (rect.bottom != size.y);
        }
        sampleFlag();
        return result;

    }

    public static boolean sampleFlag() {
        return false;
    }

    public static int sampleNumber(String a, boolean b, float c, double d) {
        return 1669174378;
    }
}
