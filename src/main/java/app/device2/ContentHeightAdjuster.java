/*
 * Shrinks an activity's first content child to the window's visible area while the soft keyboard
 * is open or the activity is in multi-window mode, and gives it full height otherwise. attach()
 * builds an instance whose constructor finds android.R.id.content, keeps that child's FrameLayout
 * params and registers a global-layout listener. On each layout pass, onGlobalLayout compares the
 * visible frame height with the last one seen and, on a change, picks a height and writes it
 * through setContentHeight. The status-bar height is read once, in the constructor. release() is
 * the only place the listener is removed.
 */
package app.device2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/*
 * 根据可见区域调整内容视图高度（软键盘弹出、多窗口模式）
 */
public class ContentHeightAdjuster {

    private static final String STATUS_BAR_HEIGHT_RES = "status_bar_height";
    private static final String NAV_BAR_HEIGHT_RES = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES = "navigation_bar_width";

    /**
     * Layout params of the tracked child, edited in place by setContentHeight; this stays null, as
     * does layoutListener, when the content frame has no child.
     */
    private FrameLayout.LayoutParams contentParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int statusBarHeight = 0;
    private int savedHeight;
    // 最后可见区域的高度
    private int lastVisibleHeight;
    private View contentView;

    /**
     * 获取系统 android 尺寸资源的像素值(px)
     * @param context, The resource context
     * @param resName 尺寸资源的名称
     * @return 尺寸的像素值
     */
    private static int getResDimension(Context context, String resName) {
        // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
        // Resources.NotFoundException instead of returning a default.
        int identifier = context.getResources().getIdentifier(resName, "dimen", "android");
        return context.getResources().getDimensionPixelSize(identifier);
    }

    private ContentHeightAdjuster(Activity activity) {
        lastVisibleHeight = 0;
        savedHeight = 0;
        statusBarHeight = getStatusBarHeight(activity);

        // 得到 activity 的 content
        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        // Only the first child is tracked; if the frame is empty the constructor returns early, no
        // listener is registered and release() does nothing.
        contentView = layout.getChildAt(0);
        if (contentView == null) {
            return;
        }

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // The lambda captures the content frame and activity so each pass can measure them; the
        // same reference is kept so release() can remove it.
        layoutListener = () -> onGlobalLayout(layout, activity);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 是否有导航条.
     * @param activity The activity
     * @return true or false
     */
    @SuppressWarnings("deprecation")
    private static boolean hasNavigationBar(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            defaultDisplay.getRealMetrics(displayMetrics);
        }

        // getRealMetrics includes the space taken by system decorations and getMetrics excludes
        // it. Below KITKAT these fields are still 0, so the differences are negative and the
        // result is false.
        int heightWithHardware = displayMetrics.heightPixels;
        int widthWithHardware = displayMetrics.widthPixels;

        displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int heightWithoutHardware = displayMetrics.heightPixels;
        int widthWithoutHardware = displayMetrics.widthPixels;

        // Any positive gap in either axis counts as a navigation bar, e.g. real 1080x2340 against
        // 1080x2208 gives 132 and true.
        return ((widthWithHardware - widthWithoutHardware) > 0) || (heightWithHardware - heightWithoutHardware) > 0;
    }

    public static ContentHeightAdjuster attach(Activity activity) {
        return new ContentHeightAdjuster(activity);
    }

    /**
     * 获取可视空间的高度.
     *
     * @return visible height
     */
    private int getVisibleHeight() {
        Rect frameRect = new Rect();
        // 返回可视区域的大小.
        contentView.getWindowVisibleDisplayFrame(frameRect);
        return (frameRect.bottom - frameRect.top);
    }

    /**
     * 获取可视区域的宽度.
     *
     * @return visible width
     */
    @SuppressWarnings("unused")
    private int getVisibleWidth() {
        Rect frameRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(frameRect);
        return (frameRect.right - frameRect.left);
    }

    private void onGlobalLayout(FrameLayout content, Activity activity) {
        int rootViewHeight;
        rootViewHeight = content.getRootView().getHeight();
        int visibleAreaHeight = content.getHeight();
        int visibleHeight = getVisibleHeight();
        // Acting only on a change keeps requestLayout from running on every pass; the first pass
        // acts unless the frame height is 0.
        if (visibleHeight != lastVisibleHeight) {
            // 可见到空间高度变化
            lastVisibleHeight = visibleHeight;

            // Amount of the content frame hidden below the visible frame. Example: frame 2000,
            // visible 1200 gives 800, above 2000/4 = 500, so the keyboard branch runs; on KITKAT
            // or later with a 60 px status bar the height becomes 1200 + 60 = 1260.
            int disHeight = visibleAreaHeight - visibleHeight;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                // Multi-window in android n
                if (disHeight > 0) {
                    setContentHeight(visibleAreaHeight - disHeight);
                } else {
                    // -1 is MATCH_PARENT, handing the child the whole frame again.
                    setContentHeight(-1);
                }
            } else if (disHeight > (visibleAreaHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 键盘出现
                    setContentHeight((visibleAreaHeight - disHeight) + statusBarHeight);
                } else {
                    setContentHeight(visibleAreaHeight - disHeight);
                }
            } else {
                // 全屏高度
                setContentHeight(-1);
            }
        }
    }

    private void setContentHeight(int height) {
        // Skipping an equal value avoids a requestLayout that would start another layout pass with
        // nothing to change.
        if (contentParams.height != height) {
            contentParams.height = height;
            // 强制UI请求
            contentView.requestLayout();
        }
    }

    @SuppressWarnings("unused")
    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getResDimension(activity, NAV_BAR_HEIGHT_RES);
        } else {
            return 0;
        }
    }

    @SuppressWarnings("unused")
    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavigationBar(activity)) {
            return getResDimension(activity, NAV_BAR_WIDTH_RES);
        } else {
            return 0;
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        return getResDimension(activity, STATUS_BAR_HEIGHT_RES);
    }

    public void release() {
        try {
            // The null checks cover an instance whose constructor returned early; any exception
            // thrown during removal is caught and ignored.
            if (layoutListener != null && contentView != null && contentView.getViewTreeObserver() != null) {
                // 删除监听前先检查存在性
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (Exception e) {
        }
    }

    public static void dummyMark(float value, boolean flag, long seed) {}

    public static void dummyTrace(boolean flag, long seed, String tag, float value) {}

    public static int getDummyColor() {
        return -13443613;
    }

}
