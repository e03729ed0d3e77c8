/*
 * Base home screen that runs startup work as a queue of tasks run one at a time, shows follow-up
 * ads after the splash screen based on remote config, handles push-notification intents and routes
 * back presses into web tabs. scheduleNext starts the head of pendingTasks only after the main
 * page has been shown and while the activity is not paused. The head stays in the list while it
 * runs and is removed only after something calls scheduleRunNext. Service starts requested in the
 * background wait in foregroundTasks until the process returns to the foreground. initContent must
 * run first, since it creates the handler and the weak self reference later steps use.
 */
package brinelio.feilveqaxi9.xew6.qxdsdqd8.mainpage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import com.tencent.smtt.sdk.WebView;

import app.web.page.WebViewFragment;
import app.client.shell.R;

import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.module.risk.RiskActivity;

import app.feed.MenuRepository;

import listener.SplashAdListener;

import activitycallbacks.ActivityLifecycleListener;

import stats.UserStatsRequest;

import app.annotations.BundleTag;

import adcore.AdLoader;

import callbacks.InteractionAdCallback;
import callbacks.PermissionCallback;
import callbacks.FullscreenAdCallback;
import callbacks.Fullscreen2AdCallback;
import callbacks.Interaction2AdCallback;

import sdk.core.AccountManager;

import app.device2.ContentHeightAdjuster;

import app.reward.DialogConfig;

import web.WebUrlBuilder;

import repository.DataRepository;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.bottom_tab.BottomTabManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqSystemUtil;

import app.privacy.PrivacyActivity;
import app.privacy.SplashManager;
import app.splash.SplashActivity;
import sdk.wechat.login.SdkManager;
import app.ui.settings.PermissionListActivity;
import app.model2.ApiResponse;
import app.model2.FeedData;
import app.model2.PermissionItem;
import app.model2.UserSession;
import app.home2.BaseHomeActivity;

public abstract class MainBaseActivity extends BaseHomeActivity {
    /**
     * Static, so it stays true for the life of the process: the splash exit screen from
     * initSplashAdOnce is shown at most once per process, even across activity recreation.
     */
    private static boolean splashShown;
    private LifecycleObserver lifecycleObserver;
    /**
     * Set in onPause and cleared in onResume; scheduleNext and hasPendingTask refuse to run queued
     * work while it is true.
     */
    public boolean paused;
    /**
     * Weak reference to this activity, created in initContent; ad dialogs, routers and web
     * navigation read it, so any of them used before initContent would see a null field.
     */
    public WeakReference<Activity> activityRef2;
    public Handler handler;
    private ContentHeightAdjuster activityTracker;
    public boolean mainPageShown;
    /**
     * Insertion boundary for insertPendingTask: new tasks go at this index, so several inserts
     * keep their call order ahead of older tasks. initMainPage sets it to the queue size, each
     * insert increments it, and each finished task decrements it as the head is removed.
     */
    private int pendingIndex;
    /**
     * Queue run state: 0 means nothing is scheduled or running, 1 means the head task has been
     * posted or is running. Only scheduleNext sets it to 1; runNextPending, hasPendingTask and an
     * empty queue reset it to 0.
     */
    private int taskState;
    /**
     * False when onCreate finds this activity is not the root of its task. onDestroy then skips
     * the shared cleanup, and afterwards resets the flag to true.
     */
    private boolean taskRoot = true;
    /**
     * Registered with the application at the first tab change, so it sees every activity the app
     * creates from then on and hands each one to checkSplashActivity.
     */
    private final ActivityLifecycleListener lifecycleListener = new ActivityLifecycleListener() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            super.onActivityCreated(activity, bundle);
            MainBaseActivity.this.checkSplashActivity(activity);
        }
    };
    
    public void onForegroundHook() {}

    public void onBackgroundHook() {}

    private void observeSplashConfig() {
        AccountManager.getInstance().addConfigCallback((this::handleSplashConfig));
    }

    public static String logTag() {
        return "qljol";
    }

    public static long placeholderId() {
        return 5708896669287997548L;
    }

    /**
     * Acts only when the push SDK app id metadata is set and the androidx.startup provider
     * declares the push initializer. A base64 JSON "payload" with actionType switchTab puts
     * actionValue into BottomTabManager, whose observer then opens it through openWebGame. A
     * "gtaction" extra is then reported as click feedback through the push SDK, which is reached
     * by reflection. Feedback failures, including a non-numeric action id, are swallowed.
     */
    private void handlePushIntent(Intent intent) {
        if (intent != null) {
            placeholderId();
            String GETUI_APPID = QfqSystemUtil.getMetaData(getApplicationContext(), "GETUI_APPID");
            if (!TextUtils.isEmpty(GETUI_APPID)) {
                boolean getuiValid = false;
                try {
                    // Looks up this app's own InitializationProvider entry; if the lookup throws,
                    // getuiValid stays false and the method returns below.
                    ComponentName componentName = new ComponentName(getPackageName(), InitializationProvider.class.getName());
                    placeholderId();
                    ProviderInfo providerInfo = getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
                    if (providerInfo != null && providerInfo.metaData != null) {
                        getuiValid = providerInfo.metaData.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logTag();
                if (!getuiValid) {
                    return;
                }
                String payload = intent.getStringExtra("payload");
                if (!TextUtils.isEmpty(payload)) {
                    try {
                        // A payload that is not valid base64 throws IllegalArgumentException and
                        // invalid JSON throws JSONException; both are caught, so a bad payload
                        // only skips the tab switch.
                        payload = new String(Base64.decode(payload, Base64.DEFAULT));
                        placeholderId();
                        JSONObject jsonObject = new JSONObject(payload);
                        String actionType = jsonObject.optString("actionType");
                        if ("switchTab".equals(actionType)) {
                            BottomTabManager.getInstance().putValue(jsonObject.optString("actionValue"));
                        }
                    } catch (JSONException | IllegalArgumentException e) {
                        placeholderId();
                        e.printStackTrace();
                    }
                }
                placeholderId();
                String message = "payload = " + payload;

                try {
                    logTag();
                    String actionId = intent.getStringExtra("gtaction");
                    String log = "sendFeedbackMessage onclick actionId:" + actionId;
                    if (!TextUtils.isEmpty(actionId)) {
                        Class<?> pushManagerClass = Class.forName("com.igexin.sdk.PushManager");
                        logTag();
                        Object sPManager = pushManagerClass.getDeclaredMethod("getInstance").invoke((Object) null);
                        String taskid = intent.getStringExtra("gttask");
                        String messageid = intent.getStringExtra("gtmessageid");
                        placeholderId();
                        String msgId;
                        // Without a message id, one is derived as the MD5 of task id, client id
                        // and a dash-free random UUID, printed in hex. BigInteger drops leading
                        // zero digits, so a digest starting with 0x0f gives 31 characters rather
                        // than 32.
                        if (TextUtils.isEmpty(messageid)) {
                            String clientId = (String) pushManagerClass.getMethod("getClientid", Context.class).invoke(sPManager, getApplicationContext());
                            String state = UUID.randomUUID().toString().replaceAll("-", "");
                            placeholderId();
                            String msgKey = taskid + clientId + state;
                            MessageDigest msgDigest = MessageDigest.getInstance("MD5");
                            byte[] digest = msgDigest.digest(msgKey.getBytes(StandardCharsets.UTF_8));
                            BigInteger msgBigInt = new BigInteger(1, digest);
                            msgId = msgBigInt.toString(16);
                        } else {
                            msgId = messageid;
                            placeholderId();
                            QfqStatistics.create("getuiEvent").params("getui_event", "点击").params("messageid", msgId).send();
                        }
                        Object[] arrayOf = new Object[3];
                        arrayOf[0] = taskid;
                        arrayOf[1] = actionId;
                        arrayOf[2] = msgId;
                        String messageInfo = String.format("[taskid:%s, gtaction:%s, msgId:%s]", arrayOf);
                        if (actionId != null) {
                            // parseInt throws for a non-numeric action such as "abc"; the outer
                            // catch ignores it, so no feedback is sent.
                            int iActionId = Integer.parseInt(actionId);
                            boolean sendResult = (boolean) pushManagerClass.getDeclaredMethod("sendFeedbackMessage", Context.class, String.class, String.class, Integer.TYPE).invoke(sPManager, getApplicationContext(), taskid, msgId, iActionId);
                            logTag();
                            String fs = "sendFeedbackMessage onclick result:" + sendResult;
                        }
                    }
                } catch (Exception e) {
                }
                placeholderId();
            }
        }
    }

    public abstract void initPageTabs();

    /**
     * Both splash outcomes only advance the task queue; the flag and error code are not used.
     */
    private void onSplashFinished(boolean paramsSuc) {
        scheduleRunNext();
    }

    private void handleSplashStatus(boolean paramsSuc, String errorCode) {
        scheduleRunNext();
    }

    /**
     * Receives MenuRepository results, observed from the first tab change. A response carrying
     * session data sends a stats request built from it; the session and feed model, either of
     * which may be null, are then passed to onSplashDataReady.
     */
    private void onSplashResponse(ApiResponse<FeedData> response) {
        UserSession userSession = response == null ? null : response.ext;
        placeholderId();
        if (userSession != null) {
            UserStatsRequest userStatsRequest = new UserStatsRequest(userSession.getSystime(), userSession.getTs(),
                    userSession.getToken(), userSession.getLtype(), userSession.getUid(), userSession.getSc(),
                    userSession.getCoin(), userSession.getToday(), userSession.getCash());
            AccountManager.getStatsApi().submitStats(userStatsRequest);
        }

        FeedData splashModel = response == null ? null : response.model;
        onSplashDataReady(userSession, splashModel);

        placeholderId();
    }

    /**
     * Empty hook for subclasses; both arguments can be null when the response or its parts are
     * missing.
     */
    public void onSplashDataReady(UserSession userSession, FeedData splashModel) {

    }

    /**
     * Runs as a queued task through observeSplashConfig. When afterSplashad is true it shows an
     * interaction ad if the type is "interaction", otherwise a fullscreen ad, and returns without
     * advancing the queue. Otherwise it calls scheduleRunNext at once so the next task can start.
     */
    private void handleSplashConfig(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.optBoolean("afterSplashad")) {
            placeholderId();
            String splashAdType = jsonObject.optString("afterSplashadType");//插屏类型
            if ("interaction".equals(splashAdType)) {
                DialogConfig dialogConfig = new DialogConfig(activityRef2.get())
                        .setTitle("splash_interaction").setCancelable(false);
                AccountManager.getAdHelper().showInteractionAd(dialogConfig, new InteractionAdCallback(this));
                return;
            }
            placeholderId();
            DialogConfig dialogConfig = new DialogConfig(activityRef2.get())
                    .setTitle("splash_fullscreen").setCancelable(false);
            AccountManager.getAdHelper().showFullscreenAd(dialogConfig, new FullscreenAdCallback(this));
            return;
        }
        scheduleRunNext();
    }

    /**
     * Queued by startServiceOrQueue for when the app returns to the foreground; a failing start is
     * ignored so the drain loop keeps going.
     */
    private void startServiceSafely(Intent serviceIntent) {
        try {
            startService(serviceIntent);
        } catch (Exception e) {
        }
        logTag();
    }

    @Override
    public boolean canSetMemberFlag() {
        return true;
    }

    /**
     * Checked again when the delayed runner fires, since the activity may have paused or the queue
     * emptied during the 200 ms delay. A false result resets taskState to 0, so the next
     * scheduleNext, for example from onResume, can post again.
     */
    private boolean hasPendingTask() {
        if (!isPaused() && this.mainPageShown &&
                this.pendingTasks.size() > 0) {
            return true;
        }
        placeholderId();
        this.taskState = 0;
        return false;
    }

    /**
     * Only acts while a task is marked running, so an extra scheduleRunNext call while idle does
     * nothing. The finished head is removed only here, which is why the insert methods never place
     * new work at index 0 while a task runs.
     */
    private void runNextPending() {
        if (this.taskState == 1) {
            logTag();
            this.pendingIndex--;
            if (this.pendingTasks.size() > 0) {
                this.pendingTasks.remove(0);
            }
            this.taskState = 0;
            scheduleNext();
        }
        placeholderId();
    }

    /**
     * An ad-loader result of 1 queues the one-time splash exit screen, unless it was already shown
     * in this process.
     */
    private void onPermissionResult(int paramsSuc) {
        if (paramsSuc == 1 && !MainBaseActivity.splashShown) {
            postPendingTask(this::initSplashAdOnce);
        }
    }

    /**
     * Runs the head task but leaves it in the list; it counts as running until scheduleRunNext
     * later removes it.
     */
    private void runQueuedTask() {
        if (hasPendingTask()) {
            this.pendingTasks.get(0).run();
        }
    }

    /**
     * Reached through onLaunchStateChanged. Only a successful launch reports the launch state,
     * registers the process foreground observer, runs setupDataBinding and subscribes to
     * tab-switch values.
     */
    private void onLaunchState(boolean isPrivacy, boolean paramsSuc) {
        if (paramsSuc) {
            placeholderId();
            if (isPrivacy) {
                reportInitState("启动页展示");
            }
            registerForegroundObserver();
            logTag();
            setupDataBinding();
            BottomTabManager.getInstance().observer(this::onTabSwitched);
        }
        placeholderId();
    }

    private void onTabSwitched(String tabValue) {
        if (!TextUtils.isEmpty(tabValue)) {
            openWebGame(tabValue);
        }
        placeholderId();
    }

    /**
     * Reached when a splash activity with a splash2 code is created. Skips the ad if its id is on
     * the ignore list, otherwise registers a splash listener and asks the router to show the ad.
     * The listener's onTabChanged queues the matching dialog ad as a task, and its error and close
     * callbacks advance the queue.
     */
    private void handleSplash2Config(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.optBoolean("afterSplash2ad")) {
            logTag();
            // Reads the same type key as the first splash ad, so one config value picks the ad
            // format for both.
            String splashAdType = jsonObject.optString("afterSplashadType");//插屏类型
            boolean isInteractionAd = "interaction".equals(splashAdType);
            String adId = isInteractionAd ? "splash2_interaction" : "splash2_fullscreen";
            if (isInteractionAd && AdManager.getInstance().isIgnoreAd("splash2_interaction")) {
                return;
            } else if (!isInteractionAd && AdManager.getInstance().isIgnoreAd("splash2_fullscreen")) {
                return;
            }
            logTag();
            SplashManager.getInstance().addListener(new SplashAdListener() {
                public void onError(boolean isClick, String adPlat) {
                    onAdFailed(isClick, adPlat);
                }

                public void onClosed(boolean isClick) {
                    closeSplash(isClick);
                }

                @Override
                public void onTabChanged(int i) {
                    if (isInteractionAd) {
                        postPendingTask(() -> showInteractionAd());
                    } else {
                        postPendingTask(() -> showFullscreenAd());
                    }
                }

                private void onAdFailed(boolean isSucess, String adPlat) {
                    scheduleRunNext();
                }

                private void closeSplash(boolean isSucess) {
                    scheduleRunNext();
                }

                private void showInteractionAd() {
                    DialogConfig dialogConfig1 = new DialogConfig(activityRef2.get())
                            .setTitle("splash2_interaction").setCancelable(false);
                    AccountManager.getAdHelper().showInteractionAd(dialogConfig1, new Interaction2AdCallback(this));
                }

                private void showFullscreenAd() {
                    placeholderId();
                    DialogConfig dialogConfig = new DialogConfig(activityRef2.get())
                            .setTitle("splash2_fullscreen").setCancelable(false);
                    AccountManager.getAdHelper().showFullscreenAd(dialogConfig, new Fullscreen2AdCallback(this));
                }

                @Override
                public void onSplashFinished(String appConfig, String adId, String adPlat) {

                }
            });
            logTag();
            if (isInteractionAd) {
                AccountManager.getRouter().showInteraction(activityRef2.get(), adId);
            } else {
                AccountManager.getRouter().showFullscreen(activityRef2.get(), adId);
            }
            return;
        }
        placeholderId();
    }

    /**
     * Runs on each config callback after showHome; it opens the ad through the router directly and
     * does not touch the task queue, unlike handleSplashConfig.
     */
    private void showSplashAdFromConfig(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.optBoolean("afterSplashad")) {
            logTag();
            String splashAdType = jsonObject.optString("afterSplashadType");//插屏类型
            if ("interaction".equals(splashAdType)) {
                AccountManager.getRouter().showInteraction(activityRef2.get(), "splash_interaction");
                return;
            }
            AccountManager.getRouter().showFullscreen(activityRef2.get(), "splash_fullscreen");
        }
    }

    /**
     * The static flag is set before the exit screen opens, so a second queued copy only advances
     * the queue. The queue always advances, even when nothing is shown.
     */
    private void initSplashAdOnce() {
        if (!MainBaseActivity.splashShown) {
            logTag();
            MainBaseActivity.splashShown = true;
            RiskActivity.startExit(this.activityRef2.get());
        }
        scheduleRunNext();
    }

    /**
     * When a subclass enables shouldScaleFont and the system font scale differs from 1, for
     * example 1.3, resources come from a context built with a default configuration, so the app's
     * text ignores the user's font size.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (shouldScaleFont() && resources.getConfiguration().fontScale != 1.0F) {
            placeholderId();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            Context context2 = this.createConfigurationContext(configuration);
            return context2.getResources();
        }
        logTag();
        return resources;
    }

    /**
     * Defaults to false, so getResources returns the normal resources unless a subclass overrides
     * this.
     */
    public boolean shouldScaleFont() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackNavigation()) {
            logTag();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle paramsBundle) {
        if (!isTaskRoot()) {
            logTag();
            taskRoot = false;
            handlePushIntent(getIntent());
        }
        placeholderId();
        super.onCreate(paramsBundle);
    }

    /**
     * Observers, queued tasks and handler messages are dropped here so no posted task runs against
     * a destroyed activity. Tab-observer removal, foreground-task clearing and onDestroyHook run
     * only for a task-root instance.
     */
    @Override
    public void onDestroy() {
        if (lifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        if (this.taskRoot) {
            logTag();
            BottomTabManager.getInstance().removeObserver();
            foregroundTasks.clear();

            placeholderId();
            onDestroyHook();
        }

        if (activityTracker != null) {
            activityTracker.release();
        }
        if (!pendingTasks.isEmpty()) {
            pendingTasks.clear();
        }
        placeholderId();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        MenuRepository.getInstance().getResultData().removeObservers(this);
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleListener);

        taskRoot = true;
        placeholderId();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramsKeyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK; a back press the current web tab consumes is not passed on
        // to the default handling.
        if (4 == keyCode) {
            placeholderId();
            if (handleBackNavigation()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, paramsKeyEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        placeholderId();
        handlePushIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        logTag();
    }

    /**
     * Clearing the pause flag and calling scheduleNext restarts a queue that hasPendingTask
     * stopped while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        placeholderId();
        paused = false;
        scheduleNext();
    }

    /**
     * Adds to the end without scheduling; the task waits until another call to scheduleNext.
     */
    public void addPendingTask(Runnable paramsRunnable) {
        pendingTasks.add(paramsRunnable);
    }

    public void postPendingTask(Runnable paramsRunnable) {
        pendingTasks.add(paramsRunnable);
        scheduleNext();
    }

    public boolean isActivityGone() {
        return MainBaseActivity.this.isFinishing() || MainBaseActivity.this.isDestroyed();
    }

    public abstract void onPostInit();

    public void loadPermissionAd() {
        if (!needsInterstitial() && AccountManager.getInstance().isLoggedIn() && !SdkManager.getInstance().getSdkConfig().isAdEnabled()) {
            placeholderId();
            AdLoader.getInstance().loadAd(activityRef2.get(), "YOUR_AD_UNIT_ID", (this::onPermissionResult));
        }
        placeholderId();
    }

    public boolean isAdAvailable() {
        return AccountManager.getInstance().isLoggedIn();
    }

    /**
     * While idle, or when the boundary is positive, inserts at pendingIndex capped at the list
     * size. For example, with pendingIndex 2 and five tasks it inserts at 2 and moves the boundary
     * to 3. Otherwise it inserts at 1, behind the running head, which runNextPending still has to
     * remove.
     */
    public synchronized void insertPendingTask(Runnable paramsRunnable) {
        if (this.taskState == 0 || this.pendingIndex > 0) {
            List<Runnable> pendingTasks;
            int position = this.pendingIndex >= 0 ? this.pendingIndex : 0;
            int listSize = this.pendingTasks.size();
            if (position > listSize) {
                pendingTasks = this.pendingTasks;
                position = pendingTasks.size();
            }
            pendingTasks = this.pendingTasks;
            pendingTasks.add(position, paramsRunnable);
        } else {
            this.pendingTasks.add(1, paramsRunnable);
        }
        if (pendingIndex < 0) {
            pendingIndex = 0;
        }
        placeholderId();
        pendingIndex++;
        scheduleNext();
    }

    /**
     * Replaces the delegate the shared lifecycle listener forwards activity events to.
     */
    public void registerLifecycleListener(ActivityLifecycleListener paramsActivityLifecycleListener) {
        lifecycleListener.setDelegate(paramsActivityLifecycleListener);
        placeholderId();
    }

    @Override
    public void onTabChanged(int index) {
        boolean firstShow = !mainPageShown;
        mainPageShown = true;
        placeholderId();
        super.onTabChanged(index);
        reportInitState("进入主页面展示");
        if (!firstShow) {
            return;
        }
        initMainPage();
        PermissionListActivity.setPermissionList(buildPermissionList());
        logTag();
        getApplication().registerActivityLifecycleCallbacks(lifecycleListener);
        MenuRepository.getInstance().observeResult(this, this::onSplashResponse);
        placeholderId();
        handlePushIntent(getIntent());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_main_activity_main;
    }

    public void reportInitState(String stateValue) {
        QfqStatistics.create("app_init_w")
                .params("init_state_w", stateValue).send();
        logTag();
    }

    /**
     * Safe to call again: the previous process observer is removed and pending foreground tasks
     * are dropped before the new observer is added. ON_START and ON_STOP come from
     * ProcessLifecycleOwner, so "foreground" tracks the whole app rather than this activity.
     */
    public void registerForegroundObserver() {
        if (MainBaseActivity.this.lifecycleObserver != null) {
            logTag();
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        }
        foregroundTasks.clear();
        MainBaseActivity.this.lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                MainBaseActivity.this.foreground = true;
                MainBaseActivity.this.drainForegroundTasks();
                onForegroundHook();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                MainBaseActivity.this.foreground = false;
                onBackgroundHook();
            }
        };
        logTag();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    public boolean foreground;
    private List<Runnable> foregroundTasks = new ArrayList<>();

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only a logged-in session and a created SplashActivity whose intent "code" extra is "splash2"
     * or "splash2_backup" register handleSplash2Config. Any other activity, or a null one, is
     * ignored.
     */
    public void checkSplashActivity(Activity activity) {
        logTag();
        if (!isAdReady()) {
            placeholderId();
            return;
        } else if (activity == null) {
            placeholderId();
            return;
        }
        String activityCode = "";
        if (activity.getIntent() != null) {
            activityCode = activity.getIntent().getStringExtra("code");
        }
        if (!"splash2".equals(activityCode) && !"splash2_backup".equals(activityCode)) {
            placeholderId();
            return;
        }
        if (activity instanceof SplashActivity) {
            AccountManager.getInstance().addConfigCallback((this::handleSplash2Config));
            placeholderId();
        }
    }

    public void loadSplashAdOnStart() {
        if (isAdAvailable()) {
            logTag();
            AccountManager.getInstance().addConfigCallback((this::showSplashAdFromConfig));
        }
        logTag();
    }

    /**
     * Tries the superclass first. An unhandled, non-empty key either opens the lucky-game page
     * under the navigator's base URL or is passed to DataRepository as a scheme, whose result is
     * returned.
     */
    @Override
    public boolean openWebGame(String url) {
        boolean res = super.openWebGame(url);
        logTag();
        if (!res && !TextUtils.isEmpty(url)) {
            if ("qfq_web_draw_packet".equals(url)) {
                placeholderId();
                AccountManager.getWebNavigator().openWebPage(activityRef2.get(), new WebUrlBuilder()
                        .setUrl(AccountManager.getWebNavigator().getBaseUrl() + "game/lucky")
                        .setColor("#f76a1a")
                        .setFullScreen(false));
                return true;
            }
            placeholderId();
            res = DataRepository.getInstance().handleScheme(url);
        }
        return res;
    }

    public void scheduleSplashAd() {
        if (isAdAvailable()) {
            logTag();
            postPendingTask(() -> observeSplashConfig());
        }
    }

    /**
     * With the pending flag on API 26 through 30 it starts a foreground service at once. Otherwise
     * it starts a normal service only while the app is in the foreground, else queues the start
     * until the next ON_START. Start failures are ignored.
     */
    public void startServiceOrQueue(Intent paramsIntent, boolean isPending) {
        int version;
        if (isPending && Build.VERSION.SDK_INT >= 26 && (version = Build.VERSION.SDK_INT) < 31) {
            try {
                startForegroundService(paramsIntent);
            } catch (Exception e) {
            }
        } else if (foreground) {
            try {
                startService(paramsIntent);
            } catch (Exception e) {
                logTag();
                return;
            }
            logTag();
        } else {
            foregroundTasks.add(() -> startServiceSafely(paramsIntent));
        }
        logTag();
    }

    /**
     * Each task is removed before it is posted to the main handler, so a task that throws is not
     * retried. The loop stops as soon as the app leaves the foreground or this activity is
     * finishing or destroyed, leaving the rest queued.
     */
    public void drainForegroundTasks() {
        while (foreground && !isActivityGone() && foregroundTasks.size() > 0) {
            logTag();
            Runnable r = foregroundTasks.get(0);
            foregroundTasks.remove(0);
            handler.post(() -> r.run());
            placeholderId();
        }
    }

    public abstract Runnable createStartupTask();

    @Override
    public void initContent(@Nullable Bundle bundle) {
        handler = new Handler(getMainLooper());
        logTag();
        activityRef2 = new WeakReference<>(this);
        super.initContent(bundle);
        activityTracker = ContentHeightAdjuster.attach(activityRef2.get());
        placeholderId();
        boolean isPrivacy = PrivacyActivity.isPrivacyShown(getApplicationContext());
        if (isPrivacy) {
            reportInitState("启动页展示");
        }
        setTimerEnabled(false);
        SdkManager.getInstance().addCallback(new PermissionCallback(this, isPrivacy));

        logTag();
    }

    public abstract void setupDataBinding();

    public void onDestroyHook() {
        //可自行复写
    }

    /**
     * Puts the task first while idle, or second while a task runs, so the running head is still
     * the one runNextPending removes. It also raises the insert boundary so later
     * insertPendingTask calls land after it.
     */
    public synchronized void insertFrontTask(Runnable paramsRunnable) {
        int index = taskState == 0 ? 0 : 1;
        pendingTasks.add(index, (Runnable) paramsRunnable);
        if (pendingIndex < 0) {
            pendingIndex = 0;
        }
        logTag();
        pendingIndex++;
        scheduleNext();
    }

    /**
     * Splash and permission-ad tasks are queued before pendingIndex is set to the queue size.
     * Later insertPendingTask calls therefore go after them, but ahead of the startup task added
     * next.
     */
    public void initMainPage() {
        scheduleSplashAd();
        loadPermissionAd();
        placeholderId();

        initPageTabs();
        Runnable r = createStartupTask();
        pendingIndex = pendingTasks.size();
        logTag();
        if (r != null) {
            postPendingTask(r);
        }
        onPostInit();
    }

    @Override
    public void showHome() {
        super.showHome();
        reportInitState("启动页有效展示");
        placeholderId();
        loadSplashAdOnStart();
    }

    public boolean isAdReady() {
        return AccountManager.getInstance().isLoggedIn();
    }

    /**
     * Posts at most one delayed runner: it does nothing while a task is marked running, before the
     * main page is shown, or while paused. An empty queue resets the state to idle.
     */
    public void scheduleNext() {
        if (pendingTasks.size() > 0) {
            placeholderId();
            if (taskState == 0 && mainPageShown && !isPaused()) {
                taskState = 1;
                handler.postDelayed(() -> runQueuedTask(), 200);
            }
        } else {
            logTag();
            taskState = 0;
        }
    }

    private List<Runnable> pendingTasks = new ArrayList<>();

    public void onSplashStateChanged(boolean isSplash) {
        onSplashFinished(isSplash);
    }

    public void onSplashFinishedWithStatus(boolean paramsSuc, String errorCode) {
        handleSplashStatus(paramsSuc, errorCode);
    }

    /**
     * Fixed list of four permission entries, each with an empty second field, published to
     * PermissionListActivity at the first tab change.
     */
    public List<PermissionItem> buildPermissionList() {
        List<PermissionItem> paramsList = new ArrayList<>();
        logTag();
        paramsList.add(new PermissionItem("管理文件存储授权", ""));
        paramsList.add(new PermissionItem("手机电话权限", ""));
        paramsList.add(new PermissionItem("地理位置权限", ""));
        paramsList.add(new PermissionItem("日历权限", ""));

        logTag();
        return paramsList;
    }

    public void onLaunchStateChanged(boolean isPrivacy, boolean isOk) {
        onLaunchState(isPrivacy, isOk);
    }

    /**
     * Returns true when the current tab's web fragment can go back, which is done here, or when
     * that fragment reports itself active. Any other tab returns false so normal back handling
     * runs.
     */
    public boolean handleBackNavigation() {
        IQfqModule fragment = tabPager != null ? tabPager.getModule(tabPager.getCurPageIndex()) : null;
        logTag();
        if (fragment != null && fragment.getFragment() != null
                && fragment.getFragment() instanceof WebViewFragment) {
            WebViewFragment webFragment = (WebViewFragment) fragment.getFragment();
            placeholderId();
            WebView webView = webFragment.getWebView();
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            logTag();
            if (webFragment.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The one way a queued task reports completion: 100 ms later the finished head is removed and
     * the next one is scheduled. A task that never leads here leaves the queue stuck on its head.
     */
    public void scheduleRunNext() {
        this.handler.postDelayed(() -> runNextPending(), 100);
        logTag();
    }
}
