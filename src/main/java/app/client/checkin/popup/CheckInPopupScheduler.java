/*
 * Decides when to show the daily check-in popup and its related ads, using a process-wide
 * singleton that holds two elapsedRealtime deadlines: a cooldown, after which the dialog is shown,
 * and a pending deadline, after which the config is fetched again and re-evaluated. The entry
 * points onAppLaunch, onActivityRestored, observeAndFetch and onActivityResumed either fetch or
 * read the cached CheckInState, then route through handleConfig or showAdIfReady, which open a
 * page, start an ad or set one of the deadlines. Timers run on a Handler in hops of at most 20
 * seconds and re-check their deadline on each hop. A process lifecycle observer cancels the queued
 * hops when the app goes to the background, and resumes or fires them when it returns. setup must
 * run before any timer can be posted, because it creates the Handler and stores the Activity that
 * postDelayedIfAlive checks.
 */
package app.client.checkin.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import app.newcomer.reward.NewcomerRewardActivity2;
import app.checkin.dialog.CheckInDialogActivity;
import app.newcomer.reward.CheckInDialog;

import org.json.JSONObject;

import app.util3.DateUtils2;
import app.util3.RequestBuilder;
import app.util3.ToastHelper;

import codec.ByteStringDecoder;

import adsdk.init.AdManager2;

import sdk.core.ApiCallback;
import sdk.core.AccountManager;

import model.CheckInState;

import callback.ConfigCallback;

import splash.SplashAdManager;

import vch.qqf.common.utils.QfqStringUtil;

public class CheckInPopupScheduler {
    /**
     * Created eagerly at class load, so every caller shares the same deadlines, Handler and cached
     * config.
     */
    private static CheckInPopupScheduler instance = new CheckInPopupScheduler();

    /**
     * 冷却时间结束时间戳（毫秒，elapsedRealtime 基准）。
     * <p>
     * 0 表示无冷却，大于当前时间表示正在冷却中。
     */
    private long cooldownEndTime;
    /**
     * 待触发任务的时间戳（毫秒，elapsedRealtime 基准）。
     * <p>
     * 0 表示无待触发任务。
     */
    private long pendingEndTime;
    /**
     * Set only by setup. Timed paths such as showAdNow and loadAd launch from it, and while it is
     * null, finishing or destroyed, postDelayedIfAlive and removeCallbacksSafe do nothing.
     */
    private Activity currentActivity;

    /**
     * 入口类型：1 见 onAppLaunch，2 见 onActivityRestored。
     */
    private short entryType;
    /**
     * 是否需要重新安排待触发任务
     */
    private boolean needsReload;
    /**
     * 缓存的签到配置
     */
    private @NonNull MutableLiveData<CheckInState> configLiveData = new MutableLiveData<>();
    /**
     * 是否已开始加载开屏广告
     */
    private boolean isShowingAd;
    /**
     * 冷却任务
     */
    private Runnable cooldownTask;
    /**
     * 待触发任务
     */
    private Runnable pendingTask;

    /**
     * 系统生命周期观察者
     */
    private LifecycleObserver lifecycleObserver;
    /**
     * 定时任务处理器
     */
    private Handler handler;
    /**
     * 默认间隔时间（10 分钟）
     */
    private long minIntervalMillis = 600000;
    private final String logTag = getClass().getSimpleName();

    private CheckInPopupScheduler() {
    }

    public static CheckInPopupScheduler getInstance() {
        return instance;
    }

    /**
     * 根据签到配置决定：新用户进入新人奖励页；需要开屏广告时加载开屏广告；
     * 否则按配置释放、立即弹窗或安排倒计时。最后把配置交给 callback。
     */
    private void handleConfig(@NonNull Activity activity, @Nullable ConfigCallback callback, @Nullable CheckInState checkInState) {
        // A null state (not logged in, or a failed request) skips all routing but still reaches
        // the callback below.
        if (checkInState != null) {
            // The newcomer page opens only when no pending deadline is running, meaning
            // pendingEndTime is 0 or already reached; while a pending deadline is still in the
            // future, a new user falls through to the other branches.
            if (checkInState.isNewUser() && (pendingEndTime == 0 || SystemClock.elapsedRealtime() >= pendingEndTime)) {
                /*新用户*/
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                Intent intent = new Intent(activity, NewcomerRewardActivity2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
            } else if (checkInState.showSplashAd && !isShowingAd) {
                //应用打开广告
                loadSplashAd(activity);
            }else {
                // A returning user whose config turns the alert off stops the whole scheduler:
                // release removes the foreground observer and cancels both timers.
                if (!checkInState.isNewUser() && !checkInState.showAlert) {
                    release();
                } else if (!checkAndMarkFirstShow(checkInState.isNewUser(), checkInState.showOpenAd)) {
                    if (checkInState.showAlert && checkInState.timerEnabled) {
                        // An unexpired cooldown means a timer is already counting, so this call
                        // leaves it alone instead of starting a second one.
                        if (cooldownEndTime == 0 || (SystemClock.elapsedRealtime() >= cooldownEndTime)) {
                            if (checkInState.qualificationAmount > 0) {
                                // An interval of zero or less shows the dialog at once with the
                                // immediate flag true. Otherwise the interval becomes the
                                // cooldown: 90 seconds gives now + 90000 ms, reached after hops of
                                // 20000, 20000, 20000, 20000 and 10000 ms.
                                if (checkInState.intervalSeconds <= 0) {
                                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (isDefaultEntry()) {
                                        CheckInDialogActivity.launch(activity, true);
                                    } else {
                                        CheckInDialog.launch(activity, true);
                                    }
                                } else {
                                    String.format(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), checkInState.intervalSeconds);
                                    cooldownEndTime = SystemClock.elapsedRealtime() + checkInState.intervalSeconds * 1000L;
                                    postDelayedIfAlive(cooldownEndTime, lazyCooldownTask());
                                }
                            } else {
                                // With no qualification amount, the longer rules in
                                // scheduleCooldown apply instead of the raw interval.
                                scheduleCooldown();
                            }
                        }
                    }
                }
            }

        }
        // Runs on every path, including a null state, so callers receive the same object that
        // drove the decision.
        if (callback != null) {
            callback.onResult(checkInState);
        }
    }


    /**
     * 在 triggerTime（elapsedRealtime 基准）到达时执行任务，单次延迟最多 20 秒。
     * <p>
     * Activity 为空或已销毁时不执行。
     */
    private void postDelayedIfAlive(long triggerTime, @Nullable Runnable task) {
        // Without a live Activity nothing is posted, but the deadline field keeps its value, so
        // onForeground can still pick it up later.
        if (isActivityGone()) {
            return;
        }
        /*防止任务为null*/
        if (task == null) {
            return;
        }
        // A deadline that has already passed gives a negative delay, which Handler treats as zero,
        // so the task runs on the next loop turn.
        long delayMillis = triggerTime - SystemClock.elapsedRealtime();
        String formatted = ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                + DateUtils2.formatDuration(delayMillis / 1000);
        // Only the first hop, at most 20 seconds, is posted; the tick methods re-post until the
        // deadline arrives, so a long wait never sits in the queue as one message.
        handler.postDelayed(task, clampDelay(delayMillis));
    }

    /**
     * 移除待执行的定时任务。
     * <p>
     *
     * @param task 待移除的任务
     */
    private void removeCallbacksSafe(@Nullable Runnable task) {
        // Returns before touching the Handler when the Activity is gone or the task is null, so
        // cancelling depends on the same Activity check as posting.
        if (isActivityGone() || task == null) {
            return;
        }
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // handler stays null until setup has run.
        if (handler != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * 待触发任务：首次访问时懒加载。
     */
    private Runnable lazyPendingTask() {
        // Keeping one Runnable instance matters because Handler.removeCallbacks matches by
        // identity, so posting and cancelling must use the same object.
        if (pendingTask == null) {
            pendingTask = this::onPendingTick;
        }
        return pendingTask;
    }

    /**
     * 冷却任务：首次访问时懒加载。
     */
    private Runnable lazyCooldownTask() {
        // Same identity rule as lazyPendingTask. onCooldownTick re-posts the field directly, which
        // it can do only because it is reached after this getter has created it.
        if (cooldownTask == null) {
            cooldownTask = this::onCooldownTick;
        }
        return cooldownTask;
    }

    /**
     * Shared start for both entry types: records the entry type that isDefaultEntry reads, binds
     * the Activity, and creates a Handler on the calling thread's Looper, replacing any earlier
     * one. It must therefore run on a thread that has a Looper.
     */
    private void setup(@NonNull Activity activity, short type) {
        entryType = type;
        currentActivity = activity;
        handler = new Handler();
        // 未登录则跳过
        if (!AccountManager.getInstance().isLoggedIn()) {
            return;
        }
        // This fetch only caches the config and prepares ads; it does not go through handleConfig,
        // so no dialog or timer starts here.
        fetchConfig(
                checkInState -> {
                    if (checkInState != null) {
                        // New users get the ad SDK initialised once; returning users with the
                        // alert on and a positive qualification amount get an ad shown right away.
                        if (checkInState.isNewUser()) {
                            if (!AdManager2.getInstance().isInitialized()) {
                                AdManager2.getInstance()
                                        .init(activity,
                                                ByteStringDecoder.decode(new byte[]{}, new byte[]{}),
                                                ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            if (checkInState.showAlert && checkInState.qualificationAmount > 0) {
                                AdManager2.getInstance().show(activity);
                            }
                        }
                    }
                });
    }

    /**
     * 开屏广告流程结束后，按配置尝试弹窗。
     */
    private void onPrivacyResult(@NonNull Activity activity, boolean hadPrivacy,
                                 int errorCode, String errorMsg) {
        // The splash outcome arguments are not consulted. The decision uses only the cached
        // config's showOpenAd, read at callback time, and is false when no config is cached.
        boolean isShowOpenAd = getInstance().getConfig() != null && getInstance().getConfig().showOpenAd;
        showAdIfReady(activity, isShowOpenAd);
    }

    /**
     * 非新用户且开启开屏广告时，若本地计数为 0，则写入 1 并释放，只拦截一次。
     * <p>
     * 返回 true = 当前触发已拦截（调用方应抑制弹窗），false=不拦截
     */
    private boolean checkAndMarkFirstShow(boolean firstCheckIn, boolean openFirstAdsOption) {
        // Only a returning user with showOpenAd set can be intercepted. MMKV.decodeInt yields 0
        // for a missing key and the value persists across restarts, so the first qualifying call
        // writes 1 and returns true, and later calls find 1 and return false.
        if (!firstCheckIn && openFirstAdsOption) {
            int firstOpenAppCount = MMKV.defaultMMKV().decodeInt(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            if (firstOpenAppCount == 0) {
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // release also drops the foreground observer, so after an interception no timers
                // resume until observeAndFetch registers it again.
                release();
                return true;
            }
        }
        return false;
    }

    /**
     * 冷却到期：应用在前台时立即弹窗，未到期则继续等待。
     */
    private void onCooldownTick() {
        // Each hop recomputes the remaining time from cooldownEndTime, so a deadline moved later
        // in the meantime takes effect on the next hop; a cooldownEndTime of 0 counts as already
        // reached.
        long remaining = cooldownEndTime - SystemClock.elapsedRealtime();
        String formatted = ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                + DateUtils2.formatDuration(remaining / 1000);
        if (remaining <= 0) {
            // In the background the tick simply ends without re-posting; onForeground later sees
            // the expired deadline and calls showAdNow itself.
            if (AppUtils.isAppForeground()) {
                getInstance().showAdNow();
            }
        } else {
            long finalDelay = clampDelay(remaining);
            handler.postDelayed(cooldownTask, finalDelay);
        }
    }

    /**
     * 待触发到期：应用在前台时重新拉取配置并处理，未到期则继续等待。
     */
    private void onPendingTick() {
        // Works like onCooldownTick but reads pendingEndTime, and on expiry starts a new fetch
        // instead of showing the dialog.
        long milliseconds = pendingEndTime - SystemClock.elapsedRealtime();
        String formatted = ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                + DateUtils2.formatDuration(milliseconds / 1000);
        if (milliseconds <= 0) {
            // 仅当应用在前台时才展示
            if (AppUtils.isAppForeground()) {
                // showAd clears pendingEndTime and fetches the config again, and handleConfig then
                // decides what to show.
                getInstance().showAd();
            }
        } else {
            long finalDelay = clampDelay(milliseconds);
            handler.postDelayed(pendingTask, finalDelay);
        }
    }


    /**
     * 回到页面时：需要开屏广告则加载开屏广告并重置待触发任务，否则按配置尝试弹窗。
     */
    public void onActivityResumed(Activity activity) {
        // If the splash ad has not started and the config asks for it, the splash ad replaces the
        // dialog and the pending timer is reset. needsReload then makes showAdIfReady re-arm that
        // timer once the splash finishes and onPrivacyResult calls it.
        CheckInState config = getConfig();
        if (!isShowingAd && config != null && config.showSplashAd) {
            loadSplashAd(activity);
            resetPendingTimeout();
        } else {
            showAdIfReady(activity, config == null ? false : config.showOpenAd);
        }
    }

    /**
     * Entry type 2 comes only from onActivityRestored. Both 1 and the initial 0 count as default,
     * which picks CheckInDialogActivity over CheckInDialog.
     */
    public boolean isDefaultEntry() {
        return entryType != 2;
    }


    public void showAd() {
        loadAd(null);
    }

    /**
     * Null until a fetch succeeds in this process. A result posted from a background thread
     * appears here only after the main thread applies postValue.
     */
    public CheckInState getConfig() {
        return configLiveData.getValue();
    }

    public void onAppLaunch(@NonNull Activity activity) {
        setup(activity, (short) 1);
    }

    /**
     * Starts a fresh pending deadline of minIntervalMillis (600000 ms) from now, overwriting any
     * earlier one; onPendingTick or onForeground later turn it into a new fetch through showAd.
     */
    public void schedulePending() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        pendingEndTime = SystemClock.elapsedRealtime() + minIntervalMillis;
        postDelayedIfAlive(pendingEndTime, lazyPendingTask());
    }

    /**
     * Caps a single Handler delay at 20000 ms; values below the cap, including negative ones, pass
     * through unchanged.
     */
    private long clampDelay(long delay) {
        return Math.min(delay, 20000L);
    }

    /**
     * 立即展示签到弹窗并清除冷却时间；配置不允许弹窗时改为提示。
     */
    public void showAdNow() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing the cooldown first lets showAdIfReady run again on the next resume.
        cooldownEndTime = 0;
        CheckInState config = getConfig();
        // A missing config is treated as permission to show.
        if (config == null || config.showAlert) {
            if (isDefaultEntry()) {
                // Uses the stored currentActivity, since timer ticks have no Activity of their
                // own. The false flag differs from the true used by the immediate path in
                // handleConfig.
                CheckInDialogActivity.launch(currentActivity, false);
            } else {
                CheckInDialog.launch(currentActivity, false);
            }
        } else {
            ToastHelper.show(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 无冷却且配置允许弹窗时展示广告或弹窗，否则安排冷却。
     */
    public void showAdIfReady(@NonNull Activity activity, boolean isShowOpenAd) {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        CheckInState config = getConfig();
        // Any non-zero cooldown blocks this path, even one already past; only showAdNow,
        // scheduleCooldown or onForeground set it back to 0.
        if (cooldownEndTime == 0) {
            if (config != null && config.showAlert) {
                if (checkAndMarkFirstShow(config.isNewUser(), config.showOpenAd)) {
                    return;
                }
                ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                cooldownEndTime = 0;
                // Cancels a cooldown hop that may still be queued from an earlier deadline before
                // a new decision is made.
                removeCallbacksSafe(lazyCooldownTask());
                if (config.canShow()) {
                    /* 需要开屏广告时先展示广告，三分之一间隔后再弹窗 */
                    if (isShowOpenAd) {
                        //展示全屏广告
                        AdManager2.getInstance().show(activity);
                        // After an open ad, the dialog follows one third of the minimum interval
                        // later: 600000 / 3 = 200000 ms, delivered through onCooldownTick and then
                        // showAdNow.
                        cooldownEndTime = SystemClock.elapsedRealtime() + minIntervalMillis / 3;
                        postDelayedIfAlive(cooldownEndTime, lazyCooldownTask());
                    } else {
                        /*展示弹窗*/
                        if (isDefaultEntry()) {
                            CheckInDialogActivity.launch(activity, false);
                        } else {
                            CheckInDialog.launch(activity, false);
                        }
                    }
                } else {
                    // When the config says the dialog cannot show now, the cooldown rules decide
                    // when to retry.
                    scheduleCooldown();
                }
                // Only resetPendingTimeout sets this flag, so the pending timer is restarted once
                // after a splash ad interrupted it.
                if (needsReload) {
                    needsReload = false;
                    schedulePending();
                }
            }
        }
    }

    /**
     * 拉取签到配置并缓存，结果交给 callback。
     * <p>
     * 未登录或请求失败时回调 null。
     */
    public void fetchConfig(ConfigCallback callback) {
        // When not logged in, answers null at once, without sending a request or touching the
        // cached config.
        if (!AccountManager.getInstance().isLoggedIn()) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        RequestBuilder request =
                RequestBuilder.postRequest(
                        AccountManager.getWebNavigator().getBaseUrl(),
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiCallback.JsonCallback<JSONObject> jsonCallback =
                new ApiCallback.JsonCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        CheckInState checkInState =
                                responseObject == null
                                        ? null
                                        : QfqStringUtil.fromJson(
                                        responseObject.toString(), CheckInState.class);
                        // A null parse result does not overwrite the cache, so getConfig keeps the
                        // last good config.
                        if (checkInState != null) {
                            /*缓存到LiveData*/
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                configLiveData.setValue(checkInState);
                            } else {
                                configLiveData.postValue(checkInState);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(checkInState);
                        }
                    }

                    @Override
                    public void notifyError(int code, String message, JSONObject data) {
                        // Errors also answer null and leave the cache unchanged.
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                };
        request.send(jsonCallback);
    }


    /**
     * 加载并展示应用开屏广告，结束后交给 onPrivacyResult 处理。
     *
     * <p>
     * 由 handleConfig 与 {@link #onActivityResumed(Activity)} 调用。
     *
     * @param activity 宿主 Activity，用于启动全屏广告页面。
     */
    public void loadSplashAd(@Nullable Activity activity) {
        // Set before the ad starts, and nothing in this class sets it back to false, so
        // handleConfig and onActivityResumed load the splash ad at most once per process. This
        // method does not check the flag itself.
        isShowingAd = true;
        SplashAdManager.getInstance().show(
                activity,
                (hadPrivacy, errorCode, errorMsg) ->
                        onPrivacyResult(activity, hadPrivacy, errorCode, errorMsg));
    }


    /**
     * 监听应用前后台切换以暂停或恢复定时任务，并拉取配置。
     **/
    public void observeAndFetch(Activity activity, ConfigCallback callback) {
        // 未登录则跳过广告展示。
        if (!AccountManager.getInstance().isLoggedIn()) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // Registers the process-wide observer only once; release resets the field to null, so a
        // later call registers a new one.
        if (lifecycleObserver == null) {
            ProcessLifecycleOwner.get()
                    .getLifecycle()
                    .addObserver(
                            lifecycleObserver =
                                    new LifecycleObserver() {
                                        /**
                                         * 应用切到前台时触发。
                                         */
                                        @OnLifecycleEvent(Lifecycle.Event.ON_START)
                                        public void onForeground() {
                                            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                            boolean handled = false;
                                            // elapsedRealtime keeps counting while the app is in
                                            // the background, so time spent away counts toward
                                            // both deadlines.
                                            if (pendingEndTime > 0) {
                                                // 已到待触发时间，直接处理
                                                if ((SystemClock.elapsedRealtime() >= pendingEndTime)) {
                                                    // An expired pending deadline triggers a new fetch;
                                                    // handled then stops the cooldown check below from
                                                    // also showing a dialog on the same return.
                                                    showAd();
                                                    handled = true;
                                                } else {
                                                    // 恢复剩余时间
                                                    postDelayedIfAlive(pendingEndTime, lazyPendingTask());
                                                }
                                            }
                                            // 恢复广告冷却时间
                                            if (cooldownEndTime > 0) {
                                                if (SystemClock.elapsedRealtime() >= cooldownEndTime) {
                                                    // 上面已处理过时只清除冷却时间
                                                    if (handled) {
                                                        cooldownEndTime = 0;
                                                    } else {
                                                        showAdNow();
                                                    }
                                                } else {
                                                    // 恢复剩余时间
                                                    postDelayedIfAlive(cooldownEndTime, lazyCooldownTask());
                                                }
                                            }
                                        }

                                        /**
                                         * 应用切到后台时触发。
                                         */
                                        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                                        public void onBackground() {
                                            // Only the queued hops are cancelled; the deadline
                                            // fields stay set, so onForeground can resume or fire
                                            // them.
                                            ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                            // 暂停挂起任务的延迟计时器
                                            // 暂停冷却任务的延迟计时器
                                            removeCallbacksSafe(lazyPendingTask());
                                            removeCallbacksSafe(lazyCooldownTask());
                                        }
                                    });
        }
        // 拉取配置后处理
        fetchConfig(p -> handleConfig(activity, callback, p));
    }

    /**
     * 以入口类型 2 初始化：拉取配置并按配置准备广告。
     */
    public void onActivityRestored(@NonNull Activity activity) {
        // Same as onAppLaunch except for entry type 2, which makes isDefaultEntry false and routes
        // dialogs to CheckInDialog.
        setup(activity, (short) 2);
    }

    /**
     * 移除生命周期观察者并取消所有延迟任务。
     */
    public void release() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        // Both deadline fields are left as they are. Only their queued hops are cancelled, and
        // only while the Activity is still alive.
        removeCallbacksSafe(lazyCooldownTask());
        removeCallbacksSafe(lazyPendingTask());
    }

    /**
     * 清除待触发任务，并标记下次弹窗后需要重新安排。
     */
    private void resetPendingTimeout() {
        // With no pending deadline running there is nothing to restore, so needsReload stays
        // false.
        if (pendingEndTime > 0) {
            needsReload = true;
            pendingEndTime = 0;
            removeCallbacksSafe(lazyPendingTask());
        }
    }

    /**
     * 安排弹窗冷却计时器。
     */
    public void scheduleCooldown() {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        CheckInState config = getConfig();
        removeCallbacksSafe(lazyCooldownTask());
        cooldownEndTime = 0;
        if (config != null && config.timerEnabled) {
            // 至少使用 10 分钟间隔
            long sp = config.intervalSeconds * 1000L;
            long cooldownDuration = sp < minIntervalMillis ? minIntervalMillis : sp;
            // 签到天数 < 7 天时，冷却至少到今天结束
            if (config.checkInDays < 7 && config.qualificationAmount <= 0) {
                long milliseconds = DateUtils2.getEndOfToday();
                long endOfToday = milliseconds - System.currentTimeMillis();
                if (endOfToday > cooldownDuration) {
                    cooldownDuration = endOfToday;
                }
                cooldownEndTime = SystemClock.elapsedRealtime() + cooldownDuration;
                postDelayedIfAlive(cooldownEndTime, lazyCooldownTask());
            } else {
                // With seven or more days and no qualification amount nothing is scheduled, and
                // cooldownEndTime stays 0.
                if (config.qualificationAmount > 0) {
                    cooldownEndTime = (SystemClock.elapsedRealtime() + cooldownDuration);
                    postDelayedIfAlive(cooldownEndTime, lazyCooldownTask());
                }
            }
        }
    }

    /**
     * 清除待触发时间并重新拉取配置。
     *
     * @param callback 拉取完成回调，null 则忽略
     */
    public void loadAd(@Nullable ConfigCallback callback) {
        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        // Clearing pendingEndTime first stops onForeground and the newcomer check in handleConfig
        // from treating the old deadline as still running.
        pendingEndTime = 0;
        observeAndFetch(currentActivity, callback);
    }

    /**
     * isFinishing covers an Activity that is closing but not yet destroyed; either state stops
     * timers from being posted or cancelled.
     */
    public boolean isActivityGone() {
        Activity activity = currentActivity;
        return activity == null || activity.isFinishing() || currentActivity.isDestroyed();
    }
}
