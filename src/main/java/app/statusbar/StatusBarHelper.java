/*
 * Picks one status bar strategy for the device and forwards show, hide, orientation-based apply
 * and notch queries to it. A single process-wide helper lazily creates the strategy in initImpl
 * from whichever public method runs first. The choice depends on the SDK level and on
 * ActionRouter's checks, and the strategy is then reused for all activities. The attach methods
 * register DecorView listeners that run an action once the view is attached to a window.
 * getStatusBarHeight reads StatusBarConfig directly instead of going through the strategy.
 */
package app.statusbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

import util.ActionRouter;
import util.StatusBarConfig;

import codec.StringDecoder;

import impl.ImplA;
import impl.ImplB;
import impl.ImplC;
import impl.ImplD;
import impl.ImplE;
import impl.ImplF;
import impl.ImplG;
import impl.ImplH;

import base.StatusBarImpl;
import base.StatusCallback;

/**
 * 状态栏控制类
 */
public class StatusBarHelper {

    private static StatusBarHelper instance;

    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int API_LEVEL_P = 28;
    /**
     * Read once when the class loads; initImpl compares it with 26 and API_LEVEL_P to choose the
     * strategy branch.
     */
    private final static int sdkVersion = Build.VERSION.SDK_INT;

    /**
     * Assigned at most once by initImpl and shared by every activity, since the helper itself is a
     * singleton.
     */
    private StatusBarImpl impl;
    private boolean resultCached;
    /**
     * Paired with resultCached for hasNotch; resultCached is set only when no strategy exists, and
     * in that case false is remembered.
     */
    private boolean cachedResult;

    private StatusBarHelper() {
        impl = null;
    }

    /**
     * Sets StatusBarConfig.debug to true on every call, so getInstance().setDebug(false) lasts
     * only until the next getInstance. The synchronized second null check means concurrent first
     * calls build one helper.
     */
    public static StatusBarHelper getInstance() {
        StatusBarConfig.debug = true;

        if (instance == null) {
            synchronized (StatusBarHelper.class) {
                if (instance == null) {
                    instance = new StatusBarHelper();
                }
            }
        }
        return instance;
    }

    public StatusBarHelper setDebug(boolean value) {
        StatusBarConfig.debug = value;
        return this;
    }

    public void applyToActivity(Activity activity) {
        applyStatusBar(activity);
    }

    /**
     * 按当前横竖屏方向应用状态栏设置
     *
     * @param activity
     */
    public void applyStatusBar(Activity activity) {
        applyWithCallback(activity, null);
    }

    /**
     * 按当前横竖屏方向应用状态栏设置，并回调结果
     *
     * @param activity
     */
    public void applyWithCallback(Activity activity, StatusCallback statusCallback) {
        if (impl == null) {
            initImpl(activity.getWindow());
        }

        if (impl == null) {
            return;
        }

        // Orientation is read on each call, so calling again after a rotation picks the matching
        // method; any orientation other than portrait takes the landscape path.
        if (isPortrait(activity)) {
            impl.applyPortrait(activity, statusCallback);
        } else {
            impl.applyLandscape(activity, statusCallback);
        }
    }

    /**
     * DecorView 附加到窗口后应用状态栏设置
     *
     * @param activity
     */
    public void attachCallbackListener(Activity activity, StatusCallback statusCallback) {
        // The listener is never removed, so the action also runs on every later attach of the same
        // DecorView, and each call adds another listener.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyWithCallback(activity, statusCallback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Same registration pattern, but the attach action is showStatusBar with the given callback.
     */
    public void attachListener(Activity activity, StatusCallback statusCallback) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                showStatusBar(activity, statusCallback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void attachDetachListener(Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                applyStatusBar(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * DecorView 附加到窗口后恢复状态栏
     *
     * @param activity
     */
    public void attachOrientationListener(final Activity activity) {
        // On attach this runs restoreDefault, which shows the status bar with no callback;
        // orientation is not consulted.
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                restoreDefault(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void restoreStatusBar(Activity activity) {
        restoreDefault(activity);
    }

    public void restoreDefault(Activity activity) {
        showStatusBar(activity, null);
    }

    /**
     * 显示状态栏
     *
     * @param activity
     */
    public void showStatusBar(Activity activity, StatusCallback statusCallback) {
        if (impl == null) {
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.show(activity, statusCallback);
        }
    }

    /**
     * 隐藏状态栏
     *
     * @param activity
     */
    public void hideStatusBar(Activity activity) {
        if (impl == null) {
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.hide(activity);
        }
    }

    /**
     * 隐藏状态栏，并回调结果
     *
     * @param activity
     * @param statusCallback
     */
    public void hideStatusBarWithCallback(Activity activity, StatusCallback statusCallback) {
        if (impl == null) {
            initImpl(activity.getWindow());
        }
        if (impl != null) {
            impl.hideWithCallback(activity, statusCallback);
        }
    }

    /**
     * 判断设备是否为刘海屏
     *
     * @param window
     * @return
     */
    public boolean hasNotch(Window window) {
        if (!resultCached) {
            if (impl == null) {
                initImpl(window);
            }
            // 只有在没有可用实现时才缓存结果
            if (impl == null) {
                resultCached = true;
                cachedResult = false;
            } else {
                // With a strategy present resultCached stays false, so cachedResult is refreshed
                // from impl.hasNotch on each call.
                cachedResult = impl.hasNotch(window);
            }
        }
        return cachedResult;
    }

    /**
     * 获取刘海高度
     *
     * @param window
     * @return
     */
    public int getNotchHeight(Window window) {
        if (impl == null) {
            initImpl(window);
        }
        if (impl == null) {
            // Zero is returned when no strategy could be chosen.
            return 0;
        }
        return impl.getNotchHeight(window);
    }

    /**
     * 获取状态栏高度
     *
     * @param window
     * @return 状态栏高度
     */
    public int getStatusBarHeight(Window window) {
        // Does not need the strategy; the height comes from StatusBarConfig using the window's
        // context.
        return StatusBarConfig.statusBarHeight(window.getContext());
    }

    /**
     * The early return keeps the first choice for the rest of the process. Checks run in order and
     * the first true one wins. SDK 25 gets ImplF without asking ActionRouter. SDK 27 with
     * isTypeOne false and isTypeTwo true gets ImplB. SDK 30 gets ImplG only when isTypeOne is
     * true, and ImplH otherwise. Every branch assigns impl.
     */
    private void initImpl(Window window) {
        if (impl != null) {
            return;
        }
        if (sdkVersion < 26) {
            impl = new ImplF();
        } else if (sdkVersion < API_LEVEL_P) {
            final ActionRouter versionConfig = ActionRouter.getInstance();
            if (versionConfig.isTypeOne()) {
                impl = new ImplA();
            } else if (versionConfig.isTypeTwo()) {
                impl = new ImplB();
            } else if (versionConfig.isTypeThree()) {
                impl = new ImplC();
            } else if (versionConfig.isTypeFour()) {
                impl = new ImplD();
            } else if (versionConfig.isTypeFive()) {
                impl = new ImplE();
            } else {
                impl = new ImplF();
            }
        } else {
            final ActionRouter versionConfig = ActionRouter.getInstance();
            if (versionConfig.isTypeOne()) {
                impl = new ImplG();
            } else {
                impl = new ImplH();
            }
        }
    }

    private boolean isPortrait(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Both static helpers return true regardless of their arguments.
     */
    public static boolean isAvailable() {
        return true;
    }

    public static boolean check(long first, long second, double ratio) {
        return true;
    }

}
