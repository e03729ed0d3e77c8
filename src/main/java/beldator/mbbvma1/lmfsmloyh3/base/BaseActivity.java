/*
 * Base activity that fixes a start-up order for subclasses. onCreate sets the status bar color,
 * can disable the open transition and applies a fixed orientation. After super.onCreate it creates
 * a main-thread Handler, sets the content view from getLayoutId and calls initView. On API 26, a
 * translucent or floating window is detected through reflection; orientation requests are then
 * dropped and the stored orientation is cleared instead. onDestroy removes pending handler work,
 * and finish repeats the transition override.
 */
package beldator.mbbvma1.lmfsmloyh3.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.annotations.BundleTag;

import app.device2.StatusBarUtils;

import app.sdk.core.R;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Weak reference to this activity, null until onCreate runs.
     */
    public WeakReference<BaseActivity> activityRef;
    /**
     * Main-looper handler created in onCreate; onDestroy clears its queue so posted work does not
     * run on a destroyed activity.
     */
    public Handler handler;

    @CallSuper
    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        // 设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getMainThemeColor());

        if (hasCustomTransition()) {
            overridePendingTransition(0, 0); // 关闭默认的转场效果
        }
        // On API 26 only, a translucent or floating window with a fixed orientation is not
        // requested here; the orientation in the activity info is cleared instead. Every other
        // case requests getFixedOrientation() only when the requested orientation differs from it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

            clearFixedOrientation();
        } else if (getRequestedOrientation() != getFixedOrientation()) {
            setRequestedOrientation(getFixedOrientation());
        }
        // Orientation and transition are set before super.onCreate. The content view and initView
        // come after it, once the handler exists, so initView may post to it.
        super.onCreate(savedInstanceState);

        activityRef = new WeakReference<>(this);
        handler = new Handler(getMainLooper());
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    /**
     * Reads the window attributes through the internal Window styleable and asks
     * ActivityInfo.isTranslucentOrFloating. Any reflection failure is logged and yields false.
     */
    private boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            @SuppressLint("PrivateApi")
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(windowStyleable);
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    /**
     * Sets the stored screenOrientation to -1 (SCREEN_ORIENTATION_UNSPECIFIED) through reflection;
     * returns false if the field cannot be reached.
     */
    private boolean clearFixedOrientation() {
        boolean isSuccess = true;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    public void onDestroy() {

        // The handler is null if onCreate never reached its creation.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, so the override applies to the closing transition
        // finish just started.
        if (hasCustomTransition()) {
            overridePendingTransition(0, 0); // 关闭默认的转场效果
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // In the API 26 translucent case the request is dropped without calling super, matching
        // onCreate, which clears the orientation there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 判断Activity是否销毁
     *
     * @return true 已销毁，false 没销毁
     */
    public boolean isFinishingOrDestroyed() {

        if (isFinishing() || isDestroyed()) {
            return true;
        }
        return false;
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化view，在setContentView后执行。
     *
     * @param savedInstanceState
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    // 获取主题颜色的方法
    public int getMainThemeColor() {
        // Subclasses override this to change the status bar color applied in onCreate.
        return getResources().getColor(R.color.main_theme_color);
    }

    public TextView setViewText(@IdRes int viewId, CharSequence text) {
        // Expects the id to exist in the current layout as a TextView; returns it so callers can
        // configure it further.
        TextView textView = findViewById(viewId);
        textView.setText(text);
        return textView;
    }

    /**
     * Returning true in a subclass suppresses the system transition both on open and in finish.
     */
    public boolean hasCustomTransition() {
        return false;
    }



    /**
     * 获取固定的屏幕方向
     *
     * @return
     */
    public int getFixedOrientation() {
        // Portrait by default; onCreate requests it unless the API 26 translucent case applies.
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

}
