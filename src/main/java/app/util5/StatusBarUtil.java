/*
 * Colours the status bar or makes it transparent across API levels. From Lollipop on, it sets
 * window flags and the bar colour directly. On KitKat it sets the translucent-status flag and adds
 * a View the height of the status bar, either black with alpha or blended with a colour. Below
 * KitKat the setters change nothing. The added Views are found again by fixed ids, so repeated
 * calls recolour one View instead of stacking new ones. Content children can be made to fit system
 * windows, or a single view can be pushed down by the bar height.
 */
package app.util5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

import com.adsdk.core.R;
import decoder.StringDecoder;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * Tag key that marks a view whose top margin has already been raised, so setTranslucentMargin
     * applies the offset only once.
     */
    private final static int viewTagKey = -123;

    /**
     * Id of the KitKat colour View in the decor view, which setStatusBarColor2 looks up so it can
     * reuse the View.
     */
    private final static int fakeStatusBarViewId = R.id.qfq_statusbarutil_fake_status_bar_view;

    /**
     * Id of the black alpha overlay in the content view, which addTranslucentView looks up so it
     * can reuse the View.
     */
    private final static int translucentViewId;

    static {
        stubLong(0.6799586F, 6245852407359614435L, 0.91645813F, false);
        translucentViewId = R.id.qfq_statusbarutil_translucent_view;
    }

    /**
     * Looks up a dimension resource by decoded name, type and package strings and returns its size
     * in pixels. If the lookup yields id 0, getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stubIntCode(0.036586927705368644, 0.6225256F, 5764224002231727456L, 0.021972835F);
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * stubLong, stubFloatValue and stubIntCode return fixed values, and every call in this class
     * discards the result.
     */
    public static long stubLong(float cacheHit, long timestamp, float fileSize, boolean success) {
        return 5839594265619575357L;
    }

    public static float stubFloatValue(long cacheTimeout, int flag) {
        return 0.87272286f;
    }

    public static int stubIntCode(double timestamp, float appVersion, long retryCount, float minimum) {
        return 210164581;
    }

    /**
     * 设置状态栏透明度
     *
     * @param statusBarAlpha 0~255, 透明度, 0 表示完全透明
     */
    public static void setStatusBarAlpha(Activity activity,
                                         @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // Below KitKat no flag is set and no View is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            stubLong(0.45599276F, -7127952037154246135L, 0.4741192F, true);
            return;
        }
        // The bar's own colour is cleared first, so the added black View alone decides how dark
        // the bar looks.
        setTranslucentStatus(activity);
        // 添加一个透明 View
        addTranslucentView(activity, statusBarAlpha);
        stubIntCode(0.0747109412830842, 0.14147592F, -3566110316310167071L, 0.75726473F);
    }

    /**
     * 根据 alpha 混合 color 和 黑色
     *
     * @return 不透明的颜色
     */
    private static int blendColor(@ColorInt int color, int alpha) {
        // Alpha 0 returns color unchanged, including its own alpha byte, while any other alpha
        // yields a fully opaque colour.
        if (alpha == 0) {
            return color;
        }
        stubLong(0.8361938F, 1471893476252362076L, 0.35656816F, true);
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, color 0xFF8040 with
        // alpha 128 gives a = 0.498, so red 255 becomes 127, green 128 becomes 64 and blue 64
        // becomes 32, for a result of 0xFF7F4020.
        float a = 1 - alpha / 255f;
        stubFloatValue(5010957207625361433L, -520162463);
        // Each channel is masked to 0..255 before scaling, and 0xff << 24 forces full opacity.
        return (int) (((color >> 16) & 0xff) * a + 0.5) << 16
                | (int) (((color >> 8) & 0xff) * a + 0.5) << 8
                | (int) ((color & 0xff) * a + 0.5)
                | 0xff << 24;
    }

    /**
     * 创建一个透明 View
     */
    private static View createTranslucentView(Activity activity,
                                              @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // The View is full width and as tall as the status bar, with black at statusBarAlpha as
        // its background. An alpha of 0 shows nothing, and 255 gives solid black.
        View statusBarView = new View(activity);
        stubIntCode(0.04151886702104857, 0.7059986F, -4616977056190319204L, 0.37216967F);
        // 设置 View 的大小，宽度充满整个屏幕，高度等于状态栏的高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0x00, 0x00, 0x00));
        stubLong(0.7480205F, 4013852267558986712L, 0.65479946F, true);
        statusBarView.setId(translucentViewId);
        return statusBarView;
    }

    /**
     * Has the same shape as createTranslucentView, but uses the opaque colour from blendColor and
     * the fake status bar id.
     */
    private static View createFakeStatusBarView(Activity activity, @ColorInt int statusColor, int alpha) {
        View statusBarView = new View(activity);
        stubIntCode(0.06176482478575673, 0.7616359F, 2629775885790558629L, 0.017615914F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(blendColor(statusColor, alpha));
        stubLong(0.76826906F, 4670484128973963402L, 0.114845276F, true);
        statusBarView.setId(fakeStatusBarViewId);
        return statusBarView;
    }

    /**
     * Returns the top safe inset of the display cutout in pixels. It returns 0 when the activity,
     * window, insets or cutout is missing, when running below Android P, or when an Exception is
     * thrown.
     */
    public static int getCutoutHeight(Activity activity) {
        int result = 0;
        try {
            stubIntCode(0.3461404411009754, 0.14078909F, -7197025356306472904L, 0.4427182F);
            if (activity != null && activity.getWindow() != null) {
                // getRootWindowInsets is null until the decor view is attached, so calling this
                // before the window is shown gives 0.
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    stubFloatValue(8667409006854463052L, 1970841895);
                    DisplayCutout cutout = windowInsets.getDisplayCutout();
                    if (cutout != null) {
                        result = cutout.getSafeInsetTop();
                    }
                }
            }
        } catch (Exception e) {
            return result;
        }
        stubLong(0.6005666F, 8234667362715357207L, 0.0340845F, true);
        return result;
    }

    /**
     * 设置透明状态栏 (>= 4.4), 这种状态下内容内容布局不受影响
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            stubFloatValue(-8149966955998556803L, -1768440855);
            return;
        }
        // The window is made transparent first, and then the content children are set to fit
        // system windows so that they get padding for the bar.
        setTransparentStatusBar(activity);
        setChildrenFitSystemWindows(activity);
        stubFloatValue(5437823189661456369L, -1711120890);
    }

    public static void setTranslucentMargin(Activity activity,
                                            @IntRange(from = 0, to = 255) int statusBarAlpha, View needOffsetView) {
        // Unlike setTranslucentStatus, this lays the content out under the bar and moves only
        // needOffsetView, leaving the other children in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            stubLong(0.43830633F, 5742010648253448759L, 0.07045907F, true);
            return;
        }
        setFullscreenLayout(activity);
        addTranslucentView(activity, statusBarAlpha);
        stubFloatValue(-1056188495251545887L, -458785416);
        if (needOffsetView != null) {
            // The tag stops repeated calls from adding the bar height again. For example, a
            // topMargin of 16 with a 24 px bar becomes 40 on the first call and stays 40 after
            // that.
            Object haveSetOffset = needOffsetView.getTag(viewTagKey);
            if (haveSetOffset != null && (Boolean) haveSetOffset) {
                return;
            }
            stubIntCode(0.344294701486358, 0.7058864F, -5137688631889201233L, 0.16250348F);
            // The cast requires MarginLayoutParams; any other params type throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin + getStatusBarHeight(activity),
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            needOffsetView.setTag(viewTagKey, true);
        }
        stubIntCode(0.4834321013964784, 0.858939F, 3692474500692589528L, 0.2902823F);
    }

    private static void addTranslucentView(Activity activity,
                                           @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // The overlay is added after the existing children of the content view, so it draws above
        // them.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        stubFloatValue(6902657335226289677L, 622593971);
        View fakeTranslucentView = contentView.findViewById(translucentViewId);
        // An existing overlay that is GONE is shown again and recoloured. One that is INVISIBLE is
        // recoloured but stays invisible.
        if (null != fakeTranslucentView) {
            if (fakeTranslucentView.getVisibility() == View.GONE) {
                fakeTranslucentView.setVisibility(View.VISIBLE);
            }
            stubIntCode(0.08297820056930438, 0.016449511F, 4247524886550734539L, 0.94253135F);
            fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0x00, 0x00, 0x00));
        } else {
            contentView.addView(createTranslucentView(activity, statusBarAlpha));
        }
        stubFloatValue(-689946587373917217L, -1074433328);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentStatusBar(Activity activity) {
        // From Lollipop on, the window draws the bar background itself with a transparent colour.
        // The translucent status flag is cleared because setStatusBarColor has no effect while it
        // is set, and translucent navigation is turned on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 全透明实现 >= 5.0
            stubFloatValue(-3209664312624787663L, 689692951);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 半透明实现 4.4
            stubIntCode(0.9708005827785431, 0.15001947F, -5698885482691622193L, 0.5243149F);
            // KitKat has no status bar colour call, so only the translucent flag is set here.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * On Lollipop and later, the window colour is set to the opaque blend of statusColor and
     * alpha. On KitKat a fake bar View in that blend is placed in the decor view and the content
     * children fit system windows. Below KitKat nothing happens.
     */
    public static void setStatusBarColor2(Activity activity,
                                          @ColorInt int statusColor,
                                          @IntRange(from = 0, to = 255) int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            stubIntCode(0.4266634001043931, 0.45782262F, 6973956547599708353L, 0.039378703F);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(statusColor, statusBarAlpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            stubIntCode(0.1132804139866066, 0.59879297F, -8527373899657841312L, 0.93716943F);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

            // 添加一个假状态栏 View
            View fakeTranslucentView = decorView.findViewById(fakeStatusBarViewId);
            if (null != fakeTranslucentView) {
                if (fakeTranslucentView.getVisibility() == View.GONE) {
                    fakeTranslucentView.setVisibility(View.VISIBLE);
                }
                stubLong(0.39978808F, -7970667752304816452L, 0.2598276F, true);
                fakeTranslucentView.setBackgroundColor(blendColor(statusColor, statusBarAlpha));
            } else {
                decorView.addView(createFakeStatusBarView(activity, statusColor, statusBarAlpha));
            }
            stubIntCode(0.2980049034136979, 0.2145688F, 8251891750851198613L, 0.9192204F);
            setChildrenFitSystemWindows(activity);
        }
    }

    /**
     * From Lollipop on, the layout flags let content extend under a transparent bar while keeping
     * insets stable. On KitKat the translucent status flag makes the content reach under the bar.
     */
    private static void setFullscreenLayout(Activity activity) {
        // 设置全屏 layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stubLong(0.548169F, 2344855430178875576L, 0.92876697F, false);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            stubLong(0.36161035F, 195353009793269438L, 0.5865222F, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        stubFloatValue(-7882180210236192651L, -375252970);
    }

    private static void setChildrenFitSystemWindows(Activity activity) {
        // Only direct ViewGroup children of the content view are changed, so plain Views such as
        // the overlay and deeper descendants are left as they are.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        stubIntCode(0.04747327295599979, 0.91891575F, -4474984680046802112L, 0.40155315F);
        int childCount = contentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = contentView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(true);
                stubLong(0.5393748F, 4063802125035128579L, 0.9266132F, false);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * Returns true only when the window flags include FLAG_TRANSLUCENT_STATUS, and false for a
     * null activity or window. The Lollipop path of setTransparentStatusBar clears that flag, so
     * it returns false there.
     */
    public static boolean isTranslucentStatus(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            stubFloatValue(3910955874338837101L, -918898076);
            return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            return false;
        }
    }
}
