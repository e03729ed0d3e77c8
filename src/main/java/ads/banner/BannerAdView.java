/*
 * Shows a dialog through AccountManager's dialog manager, titled with the ad code, and repeats it
 * on a timer. It also paints a white rounded panel of fixed width behind its children. The
 * constructor reads the styled attributes, settles padding and width, and may call loadAd at once.
 * loadAd throttles itself with lastLoadTime and interval, hooks the activity lifecycle once and
 * schedules the next attempt on the main-thread handler. Resume triggers a reload; pause and
 * detach cancel pending posts, and detach also unhooks the observer.
 */
package ads.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.core.R;

import app.util3.DisplayUtils;

import callback.AdCallback;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

public class BannerAdView extends FrameLayout {
    private final Paint paint;
    /**
     * Fixed width in pixels, used both for measuring and for the painted panel.
     */
    private final int adWidth;
    private final int cornerRadius;
    private final int gravity;

    private String adCode;
    private boolean ignoreAppOpen;
    /**
     * Milliseconds between loads, 30000 unless the attribute says otherwise. Zero or negative
     * turns off both the throttling and the repeating reload.
     */
    private long interval;
    /**
     * SystemClock.uptimeMillis of the last shown load. 0 means none yet, so the first loadAd is
     * never throttled.
     */
    private long lastLoadTime;
    /**
     * Bound to the main looper, so delayed loads run on the UI thread.
     * removeCallbacksAndMessages(null) clears every pending post at once.
     */
    private Handler handler;
    private AdCallback.Listener listener;
    /**
     * Non-null only while registered with the activity lifecycle; loadAd sets it and
     * onDetachedFromWindow removes and clears it.
     */
    private LifecycleEventObserver lifecycleObserver;

    public BannerAdView(@NonNull Context context) {
        this(context, null);
        placeholderInt(-875675873);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderTick(0.18748194F, 0.5993201892925336, 1064581924);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderTick(0.21547163F, 0.07483840359362004, -908121890);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        placeholderInt(1985957023);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.handler = new Handler(Looper.getMainLooper());
        placeholderInt(30710200);
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        // Only attrs is read here; defStyleAttr and defStyleRes are not passed, so theme styles
        // supply none of these values.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.pub_banner_ad_view);
        this.cornerRadius = array.getDimensionPixelSize(R.styleable.pub_banner_ad_view_pub_banner_ad_radius, 0);
        placeholderInt(1440815953);
        this.gravity = array.getInteger(R.styleable.pub_banner_ad_view_android_gravity, Gravity.CENTER_HORIZONTAL);
        this.adCode = array.getString(R.styleable.pub_banner_ad_view_pub_banner_ad_code);
        this.ignoreAppOpen = array.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_ignore_app_open, false);
        // Defaults to 5dp in pixels, so a view without a padding attribute still gets an inset.
        int dp = array.getDimensionPixelSize(R.styleable.pub_banner_ad_view_android_padding, DisplayUtils.dpToPx(context, 5.0F));
        placeholderTick(0.35811418F, 0.3962628970489108, 256239339);
        boolean autoLoadBanner = array.getBoolean(R.styleable.pub_banner_ad_view_pub_banner_ad_auto_load_banner, false);
        interval = array.getInteger(R.styleable.pub_banner_ad_view_pub_banner_ad_interval, 30000);
        array.recycle();

        placeholderTick(0.65897346F, 0.4269287684427555, 84793847);
        int paddingH;
        int paddingV;
        // A positive value gives equal padding on all sides. Zero or below keeps the superclass
        // padding but makes it symmetric: start 8 and end 20 both become 20.
        if (dp > 0) {
            setPadding(dp, dp, dp, dp);
        } else {
            paddingH = Math.max(getPaddingStart(), getPaddingEnd());
            placeholderTick(0.25332373F, 0.9047706213509867, -12192693);
            paddingV = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(paddingH, paddingV, paddingH, paddingV);
        }

        // Computed after padding is settled. On a 1080 px screen at density 3 with 15 px per side
        // this is 1080 - 228 + 30 = 882 px.
        adWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        placeholderInt(-1960142558);
        // Auto-load runs last so every field loadAd reads is already set; listener is still null
        // at this point.
        if (autoLoadBanner) {
            loadAd();
        }
    }

    /**
     * Resume starts a load, which the interval check may defer; pause drops every pending load so
     * none fires while paused.
     */
    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            placeholderTick(0.36376762F, 0.2813873498070876, 1076966889);
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            handler.removeCallbacksAndMessages(null);
        }
        placeholderTick(0.8388125F, 0.6877820834265369, 809587016);
    }

    /**
     * LinearLayout and FrameLayout params take the gravity directly. RelativeLayout params get
     * CENTER_HORIZONTAL as a rule only when gravity is exactly that value. Any other gravity, and
     * any other param type, is left unchanged.
     */
    private void applyGravity(ViewGroup.LayoutParams params) {
        int g = gravity;
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = g;
        } else {
            int d = Gravity.CENTER_HORIZONTAL;
            placeholderTick(0.93310225F, 0.40070187109220434, -336370765);
            if (params instanceof RelativeLayout.LayoutParams) {
                if (g == d) {
                    ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
            } else if (params instanceof FrameLayout.LayoutParams) {
                placeholderTick(0.57733345F, 0.8680394789469906, 19875005);
                ((FrameLayout.LayoutParams) params).gravity = g;
            }
        }
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        // The panel is painted before the children so it sits behind them. It needs a radius and
        // some height beyond the vertical padding: height 30 with padding 15 and 15 paints
        // nothing.
        if (cornerRadius > 0) {
            int height = getHeight();
            placeholderTick(0.35439724F, 0.7009001975307705, 1854777481);
            if (height - (getPaddingTop() + getPaddingBottom()) > 0) {
                // Rounded background behind the ad content
                canvas.drawRoundRect(0, 0, adWidth, height, cornerRadius, cornerRadius, paint);
            }
        }
        placeholderTick(0.8690606F, 0.7698779197638076, -1963827869);
        // Drawn after the panel so children appear on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops scheduled loads so a detached view shows no more dialogs.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        placeholderTick(0.0054887533F, 0.04283812702489942, 1488217855);
        // Uses the same check as loadAd, so the observer is only removed from the activity that
        // added it.
        ComponentActivity activity = getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;
        if (activity != null && lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
        placeholderTick(0.37943155F, 0.7917779925519001, 673116572);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        placeholderTick(0.82495093F, 0.40929210196173216, -175905052);
        // Strips any background whenever the view draws, leaving the painted panel as the only
        // backdrop.
        if (getBackground() != null) {
            setBackground(null);
        }
        placeholderInt(-1569398085);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is replaced by an exact adWidth; the height spec passes through
        // unchanged.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(adWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        placeholderInt(1123776484);
    }

    /**
     * Applies from the next loadAd; a load already scheduled keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        placeholderInt(-125196992);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        applyGravity(params);
        super.setLayoutParams(params);
        placeholderInt(-1227999587);
    }

    public void setListener(AdCallback.Listener listener) {
        this.listener = listener;
    }

    /**
     * Setting a code loads at once, subject to the same throttling as any other call.
     */
    public void setAdCode(String key) {
        this.adCode = key;
        loadAd();
    }

    public void loadAd() {
        // Unless ignoreAppOpen is set, nothing happens while no user is logged in, and no retry is
        // scheduled.
        if (!ignoreAppOpen && !AccountManager.getInstance().isLoggedIn()) {
            placeholderInt(1275488814);
            return;
        }
        ComponentActivity activity = getContext() instanceof ComponentActivity ? (ComponentActivity) getContext() : null;
        // A context that is not itself a ComponentActivity, including a wrapped one, ends the
        // call, so such a view never loads.
        if (activity == null) {
            return;
        }
        placeholderInt(-1163437039);
        // A finishing or destroyed activity ends the call without rescheduling, which stops the
        // repeat chain.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Loaded too recently: retry once the interval has passed
        if (lastLoadTime != 0 && now - lastLoadTime < interval && interval > 0) {
            placeholderInt(-848325928);
            handler.removeCallbacksAndMessages(null);
            // Waits only for the rest of the interval. With the last load at 100000, now at 110000
            // and interval 30000, the delay is 20000 ms. Clearing first keeps a single pending
            // load.
            handler.postDelayed(this::loadAd, (lastLoadTime + interval) - now);
        } else {
            placeholderInt(-1341237529);
            lastLoadTime = SystemClock.uptimeMillis();
            // The DialogConfig carries this activity and view, is skippable, and reports to
            // listener, which may be null.
            AccountManager.getDialogManager().show(new DialogConfig(activity, this)
                    .setTitle(adCode)
                    .setCanSkip(true), listener);
            placeholderInt(-1756142499);
            // The observer is registered at most once at a time. It is removed in
            // onDetachedFromWindow.
            if (lifecycleObserver == null) {
                lifecycleObserver = (owner, event) -> onLifecycleEvent(owner, event);
                placeholderInt(-1357020613);
                activity.getLifecycle().addObserver(lifecycleObserver);
            }
            // Replaces any pending load with one a full interval ahead.
            if (interval > 0) {
                handler.removeCallbacksAndMessages(null);
                placeholderInt(936195616);
                handler.postDelayed(this::loadAd, interval);
            }
        }
    }

    /**
     * Ignores its argument and returns a constant; every caller here discards it.
     */
    public static int placeholderInt(int y) {
        return -526763590;
    }

    /**
     * Empty body, so calls to it have no effect.
     */
    public static void placeholderTick(float f, double d, int delta) {
    }
}
