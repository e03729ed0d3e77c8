/*
 * Shows a banner ad inside a RelativeLayout and re-shows it on a timer. XML attributes supply the
 * ad code, the refresh interval and whether to start at once. refreshAd throttles against
 * lastLoadTime and checks that the host is a live FragmentActivity. On its first pass it waits for
 * a layout, builds the ad from the screen width and the view's measured height, and registers an
 * Activity lifecycle observer. loadAd shows the ad, records the time and posts the next refreshAd.
 * That makes a loop on one main-thread Handler, and every scheduling step clears the Handler
 * first.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import sdk.ads.core.network.bean.AdSlot3;

import adcore.AdLoader;
import adcore.BannerAd;

import app.device2.ScreenHelper;

import app.reward2.AdHelper;

import app.home2.R;

/**
 * 横幅广告展示组件。
 *
 * <p>内部按配置间隔自动刷新广告；首次加载时在宿主 Activity 上注册生命周期监听，
 * 恢复时刷新、暂停时取消待执行的刷新。</p>
 */
public class BannerAdView extends RelativeLayout {
    /**
     * Read once from XML and passed to the AdSlot3 builder; it is null when the attribute is
     * absent.
     */
    private final String bannerAdCode;
    /**
     * Null until the first layout after refreshAd; this class never sets it back to null, so later
     * refreshes skip the layout wait and go straight to loadAd.
     */
    private BannerAd ad;
    private AdStateListener callback;
    /**
     * Defaults to 30000 ms (30 s); serves both as the minimum gap between shows and as the delay
     * before the next scheduled refresh.
     */
    private long intervalMillis;
    /**
     * Uptime of the last show attempt; 0 means none yet or cancelled, which makes refreshAd load
     * at once.
     */
    private long lastLoadTime;
    /**
     * Every scheduling path first removes all of its callbacks, so at most one refreshAd is
     * pending at a time.
     */
    private final Handler handler;


    /**
     * Kept so the Activity gets this observer only once, however many layout callbacks run.
     */
    private LifecycleEventObserver lifecycleObserver;

    /**
     * 广告展示或结束时通知外层，参数表示广告是否正在展示。
     */
    public interface AdStateListener {
        void onAdStateChanged(boolean shown);
    }

    public BannerAdView(Context context) {
        this(context, null);
        updateLoadingState(false);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        computeKey(0.7395816F, "irn", 1182284726);
    }

    public BannerAdView(Context context, AttributeSet attrs,
                        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hashStep(0.73180604F, 0.9236339781990465, -2113260576, "uxexiybe");
        // Must exist before the autoLoad branch below, because refreshAd posts to it.
        this.handler = new Handler(Looper.getMainLooper());
        hashStep(0.44688332F, 0.6262224308398513, 1267746048, "pwwmp");
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.QfqBannerAdView);
        this.intervalMillis = ta.getInteger(
                R.styleable.QfqBannerAdView_qfq_interval, 1000 * 30);
        this.bannerAdCode = ta.getString(
                R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = ta.getBoolean(
                R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        hashStep(0.24793202F, 0.818667525761662, 1278722920, "kaplj");
        ta.recycle();
        // With ad still null, this refresh only registers a layout listener, so the first show
        // waits for the view's first layout.
        if (autoLoad) {
            refreshAd();
        }
    }

    /**
     * Shows the existing ad and schedules the next refresh. It returns early, reporting "not
     * shown" and scheduling nothing, when no ad has been built, which ends the refresh loop.
     */
    private void loadAd() {
        if (ad == null) {
            computeKey(0.26980543F, "qahfny", -1145181280);
            if (callback != null) {
                callback.onAdStateChanged(false);
            }
            return;
        }

        computeKey(0.96139115F, "yyhrf", -1366123420);
        // 记录本次展示时间
        lastLoadTime = SystemClock.uptimeMillis();
        ad.destroy();
        ad.show(this, new BannerAd.BannerAdListener() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdStateChanged(true);
                }
                trackEvent(1272625779, false, true);
            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    trackEvent(1914337212, true, false);
                    callback.onAdStateChanged(false);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFinished() {
                if (callback != null) {
                    callback.onAdStateChanged(false);
                }
                trackEvent(1801248721, false, true);
            }

            @Override
            public void onError(int errorCode, String error) {
                if (callback != null) {
                    callback.onAdStateChanged(false);
                }
                trackEvent(-1510971670, false, false);
            }

            public static long trackEvent(int eventId, boolean closed, boolean shown) {
                return 6191103812228475855L;
            }
        });
        // Clears any older pending refresh so that only this one remains; this closes the loop
        // refreshAd → loadAd → refreshAd after intervalMillis.
        handler.removeCallbacksAndMessages(null);
        computeKey(0.15108651F, "fxvbnwer", -677433736);
        handler.postDelayed(this::refreshAd, intervalMillis);
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops the pending refresh so it cannot fire on a detached view; the ad field stays set,
        // so a later refreshAd re-shows without rebuilding.
        handler.removeCallbacksAndMessages(null);
        computeKey(0.55180746F, "juy", -785521443);
        if (ad != null) {
            ad.destroy();
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(AdStateListener callback) {
        this.callback = callback;
        computeKey(0.81742525F, "ejvqrvglfy", -838093515);
    }

    /**
     * 调整刷新间隔。新间隔会立即用于安排下一轮刷新。
     */
    public void setInterval(long intervalMillis) {
        // refreshAd below applies the new value at once. With 15000 ms already elapsed, setting
        // 10000 loads now, while setting 60000 reschedules 45000 ms out.
        this.intervalMillis = intervalMillis;
        computeKey(0.28932583F, "mkl", -1803231310);
        refreshAd();
    }

    /**
     * 根据当前展示时间和刷新间隔决定立即加载还是延后加载。
     *
     * <p>首次加载时等待视图树完成布局，再以屏幕宽度和视图测得的高度创建 {@link AdSlot3}；
     * 已有 {@link BannerAd} 时直接重新展示。</p>
     */
    public void refreshAd() {
        // Throttle, for example with intervalMillis 30000, lastLoadTime 100000 and now 110000: the
        // refresh is posted 30000 - 110000 + 100000 = 20000 ms later instead of loading now.
        long now = SystemClock.uptimeMillis();
        if (lastLoadTime != 0 && now - lastLoadTime < intervalMillis) {
            checkFlag(0.5824341212726819, "wqolco");
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::refreshAd,
                    intervalMillis - now + lastLoadTime);
            return;
        }
        computeKey(0.94090277F, "xwnaddcgih", 263531266);
        Context context = getContext();
        // Without a FragmentActivity, or when it is finishing or destroyed, this returns without
        // scheduling, so the refresh loop stops.
        if (context instanceof FragmentActivity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        } else {
            return;
        }

        updateLoadingState(true);
        if (ad == null) {
            // Waits for layout because the slot needs the measured height; each call before that
            // layout adds another listener, which is why the callback re-checks ad.
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Another registration may already have built the ad.
                            if (ad != null) {
                                return;
                            }
                            layoutStep(0.6239019144991904);
                            FragmentActivity activity = (FragmentActivity) context;
                            // The slot width comes from the screen, not from this view's width.
                            int windowWidth = ScreenHelper.getScreenWidth(
                                    activity.getApplicationContext());
                            AdSlot3.Builder builder = new AdSlot3.Builder()
                                    .adCode(bannerAdCode);
                            RelativeLayout adView = BannerAdView.this;
                            measureRatio(-42368082, 0.4929877555744757, 0.7902028F);
                            AdSlot3 adSlot = builder
                                    .adViewAcceptedSize(windowWidth, adView.getMeasuredHeight())
                                    .userId(AdHelper.getDeviceToken())
                                    .build();
                            ad = AdLoader.getInstance()
                                    .loadBanner(adSlot, activity);
                            layoutWeight(0.6901739591346794, false, 2675893049495621188L, 0.939381456088279);

                            // Uses the FragmentActivity lifecycle, so ON_RESUME restarts the loop
                            // through the throttle and ON_PAUSE stops it; other events change
                            // nothing here.
                            if (lifecycleObserver == null) {
                                lifecycleObserver = (source, event) -> {
                                    if (event == Lifecycle.Event.ON_RESUME) {
                                        refreshAd();
                                    } else {
                                        layoutWeight(0.2734739095329134, true, 2520614015879549222L, 0.8539736342017292);
                                        if (event == Lifecycle.Event.ON_PAUSE) {
                                            handler.removeCallbacksAndMessages(null);
                                        }
                                    }
                                };
                                layoutStep(0.26164572455698465);
                                activity.getLifecycle()
                                        .addObserver(lifecycleObserver);
                            }
                            // First show; from here loadAd keeps the loop going.
                            loadAd();
                        }

                        public static double measureRatio(int seed, double ratio, float scale) {
                            return 0.0955607959569903;
                        }

                        public static int layoutStep(double ratio) {
                            return -1364930253;
                        }

                        public static float layoutWeight(double ratio, boolean flag, long seed, double weight) {
                            return 0.48254824F;
                        }
                    }
            );
        } else {
            // The ad already exists, so it is shown directly with no layout wait.
            updateLoadingState(false);
            loadAd();
        }
    }

    /**
     * 取消下一轮刷新并清空上次加载时间。
     */
    public void cancelRefresh() {
        // Resetting lastLoadTime to 0 makes the next refreshAd load at once instead of waiting out
        // the interval.
        handler.removeCallbacksAndMessages(null);
        lastLoadTime = 0L;
    }

    public static void logDebug(String tag, String message, long span) {
    }

    public static int updateLoadingState(boolean loading) {
        return -57118764;
    }

    public static long computeKey(float progress, String state, int seed) {
        return 2154566178460237652L;
    }

    public static boolean checkFlag(double seed, String label) {
        return true;
    }

    public static float hashStep(float progress, double seed, int offset, String state) {
        return 0.6872015F;
    }
}
