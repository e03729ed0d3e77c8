/*
 * Abstract base for a home screen that stays hidden behind a splash and then builds a bottom-tab
 * pager into its content view. onCreate lets only the task root continue; it picks the content
 * container, hides it, and calls refreshPages to start the default splash. onSplashFinished or
 * onTabChanged then call showHome, which rebuilds the pager and reveals it; the splashPending flag
 * keeps the two callbacks from building the home twice in a row. Once the home is shown, a
 * one-minute timer, counted across pauses, starts a reward flow whose result returns through
 * onActivityResult. A separate handler loop fetches a list of uninstalled apps and polls it.
 */
package app.home2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.feed.AppConfig;
import app.feed.MenuRepository;

import listener.SplashAdListener;

import app.page.WebPageRequest;

import start.StartPageIntercept;

import app.ad.feed.RequestBuilder;
import app.ad.feed.RewardBuilder;
import app.ad.feed.ActionRouter;
import app.ad.feed.VideoAdHelper;

import interstitial.AdLoader;

import app.reward2.AdHelper;

import callback.ActivityCallback;

import app.util5.ReceiverUtil;

import app.device2.ApkInstaller;
import app.device2.AppUtils2;
import device.MmkvTrace;
import app.device2.PageNavigator;
import app.device2.ScreenStatus;
import app.device2.SdkConfigAccess;
import app.device2.ToastHelper;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

import app.privacy.SplashManager;
import app.splash.SplashActivity;
import app.reward.ui.VideoRewardActivity;
import app.reward.ui.CheckInActivity;
import app.sdk.home.dialog.RewardResultActivity;
import app.config4.RemoteConfig;
import sdk.wechat.login.SdkManager;
import ads.facade.AdLoaderFacade;
import app.model2.ApiResponse;
import app.model2.CheckinConfig;
import app.reward.model.install.AwakenInstallList;
import app.reward.model.install.AppInstallRecord;
import app.ui.tabs.BottomTabPager;
import app.http.HttpRequest;
import app.analytics.ResultListener;
import download.AdParams;
import ads.sdk.AdRegistry;

public abstract class BaseHomeActivity extends FragmentActivity implements SplashAdListener {
    private static final String TAG = BaseHomeActivity.class.getSimpleName();
    /**
     * Request code that onTimerTick passes to startForResult; onActivityResult only handles
     * results carrying this code.
     */
    public static final int REQUEST_CODE_REWARD = 70;
    // 添加当前Activity的弱引用
    public WeakReference<BaseHomeActivity> activityRef;
    public BottomTabPager tabPager;
    private FinishBroadcast exitReceiver;//退出应用
    private long lastBackPressTime;
    /**
     * Holds records that were still uninstalled when the list was last fetched; pollInstalled
     * removes each record it visits, so the list shrinks by at least one per foreground tick.
     */
    private List<AppInstallRecord> noInstallList;
    // UI线程的Handler
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Polling runnable, created once and reposted on every tick; onDestroy removes it from the
     * handler.
     */
    private Runnable pendingRunnable;
    /**
     * Counts tab switches toward the remote click interval and is reset to 0 each time the
     * interval is reached.
     */
    private int tabClickCount = 0;
    /**
     * The runnable that scheduleTimer posts; it runs onTimerTick and is created only once.
     */
    private Runnable tabClickTask;
    /**
     * Set once by markHomeShown; onResume starts the timer and the menu fetches only after it is
     * true.
     */
    public boolean homeShown;
    /**
     * Set in onTabChanged; markHomeShown does nothing until it is true.
     */
    private boolean pageLoaded;
    /**
     * Set by onSplashFinished so the next onTabChanged skips its own showHome call; onTabChanged
     * clears it again.
     */
    private boolean splashPending;
    /**
     * Starts true, so onWindowAttributesChanged adds FLAG_SECURE only after the ScreenStatus
     * callback reports false.
     */
    private boolean windowFlagSet = true;
    // 计时周期开始时间
    public long resumeTime;
    // 记录累计已过时长
    private long elapsedTime;

    private boolean timerEnabled = true;//定时器是否启动
    /**
     * The ViewGroup that holds the tab pager: the first child of the content view if that child is
     * a ViewGroup, otherwise the content view itself.
     */
    private ViewGroup contentContainer;
    /**
     * Makes the first onResume skip the reload check, because initContent has just started the
     * splash.
     */
    public boolean firstResume = true;


    /**
     * Finishes the activity it was built with when it receives EXIT_APP. It keeps only a weak
     * reference, so a registered receiver does not keep a finished activity alive.
     */
    public static class FinishBroadcast extends BroadcastReceiver {
        public static final String EXIT_ACTION = "EXIT_APP";
        private final WeakReference<Activity> activityRef;

        public FinishBroadcast(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and any other action; finish runs with the transition animation
            // disabled.
            if (intent != null && EXIT_ACTION.equals(intent.getAction())) {
                Activity activity = activityRef.get();
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void onTabChanged(int position) {
        // When onSplashFinished has already called showHome, this skips a second rebuild. Clearing
        // the flag afterwards means a later call builds the home again.
        if (!splashPending) {
            showHome();
        }
        splashPending = false;
        // pageLoaded is set only after showHome has run. Its markHomeShown call returned early,
        // which is why markHomeShown is called again just below.
        pageLoaded = true;

        if (tabPager != null) {
            if (tabPager.getPageSize() > 0) {
                markHomeShown();
            }

            // The listener is set on the current pager, which showHome may just have replaced.
            tabPager.setOnTabSelectedListener(index -> onTabClick(index));
        }
        //fetchNoInstallList
        if (shouldFetchNoInstall()) {
            loadNoInstallList();
        }
        // 给些延时，默认页面展示后再进行初始化
        uiHandler.postDelayed(() -> initAdSdk(), 200);

        if (needsInterstitial()) {
            showInterstitial();
        }
        if (needsWindowFlag()) {
            // The callback stores whether the screen check hit; a false result makes
            // onWindowAttributesChanged add FLAG_SECURE.
            ScreenStatus.checkScreenStatus(getWindow().getAttributes(), hit -> setWindowFlagSet(hit));
        }

    }

    public abstract int getLayoutResId();


    public void setHomeVisible(boolean visible) {
        prepareHome(visible);
    }

    /**
     * Only a true value has any effect: it loads the menu items, binds the pager to this activity,
     * and tries to mark the home as shown.
     */
    private void prepareHome(boolean visible) {
        if (visible) {
            MenuRepository.getInstance().loadMenuItems(this);
            bindPager();
            markHomeShown();
        }
    }

    public void bindPager() {
        // 绑定BottomTabPager与当前Activity实例
        tabPager.init(this);
    }


    public boolean shouldShowSplash() {
        return false;
    }

    public boolean shouldFetchNoInstall() {
        return false;
    }

    /**
     * Fetches the three-day uninstalled list and starts the polling loop. While the process is in
     * the foreground, each tick hands at most one uninstalled app to AdHelper. When the list runs
     * out, a new fetch is scheduled after the same delay.
     */
    public void loadNoInstallList() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        HttpRequest http = HttpRequest.getWithUrl(null, "GetThreeDayNoInstallList");
        http.send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject result) {
                super.onResponse(result);
                try {
                    String from = result != null ? result.toString() : null;
                    ApiResponse<AwakenInstallList> single = QfqStringUtil.fromJson(from,
                            new TypeReference<ApiResponse<AwakenInstallList>>() {
                            }.getType());
                    // A non-zero status or a missing model ends handling here, and no later fetch
                    // is scheduled.
                    if (single == null || single.status != 0 || single.model == null) {
                        return;
                    }
                    List<AppInstallRecord> types = single.model.list;
                    // A zero awakenSeconds falls back to 180, giving a delay of 180000 ms for both
                    // polling and refetching.
                    if (single.model.awakenSeconds == 0) {
                        single.model.awakenSeconds = 180;
                    }
                    int time = single.model.awakenSeconds * 1000;
                    if (types != null && !types.isEmpty()) {
                        //计算出还有哪些没有安装
                        for (int i = types.size() - 1; i >= 0; i--) {
                            AppInstallRecord d = types.get(i);
                            boolean findInstalled = ApkInstaller.isPackageInstalled(getApplicationContext(),
                                    d.Package
                            );
                            if (findInstalled) {
                                types.remove(i);
                            }
                        }

                        if (types.size() > 0) {
                            if (noInstallList == null) {
                                BaseHomeActivity.this.noInstallList = new ArrayList<>();
                            }
                            noInstallList.clear();
                            noInstallList.addAll(types);
                            // The runnable is built only once and captures the delay of the
                            // response that created it. Later responses with a different
                            // awakenSeconds keep the old polling delay.
                            if (pendingRunnable == null) {
                                pendingRunnable = () -> {
                                    //检测安装的结果
                                    pollInstalled(time);
                                };
                            }
                            uiHandler.postDelayed(pendingRunnable, time);
                        }
                    }
                    // With nothing left to poll, the same fetch runs again after the delay.
                    if (noInstallList == null || noInstallList.isEmpty()) {
                        uiHandler.postDelayed(() -> {
                            loadNoInstallList();
                        }, time);
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    // 轮询未安装应用列表
    private void pollInstalled(int time) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        boolean isForeground = AppUtils2.isAppProcessForeground(getApplicationContext());
        if (isForeground) {
            boolean ok = false;
            try {
                Iterator<AppInstallRecord> it = noInstallList.iterator();
                while (it.hasNext() && !ok) {
                    AppInstallRecord d = it.next();
                    boolean ins = ApkInstaller.isPackageInstalled(getApplicationContext(), d.Package);
                    if (!ins) {
                        AdParams ads = new AdParams();
                        ads.name = d.Name;
                        ads.fileAddress = d.File_Address;
                        ads.packageName = d.Package;
                        AdHelper.loadAdConfig(activityRef.get(), ads, status -> {
                            // A status of -1 runs the next tick at once. Removing the delayed post
                            // first keeps only one tick queued.
                            if (status == -1) {
                                uiHandler.removeCallbacks(pendingRunnable);
                                uiHandler.post(pendingRunnable);
                            }
                        });
                        ok = true;
                    }
                    //删除掉本次已处理的
                    it.remove();
                }
                //列表已处理完，重新拉取
                if (!ok && noInstallList.isEmpty()) {
                    uiHandler.postDelayed(() -> {
                        loadNoInstallList();
                    }, time);
                } else {
                    uiHandler.postDelayed(pendingRunnable, time);
                }
            } catch (Exception e) {
            }
        } else {
            uiHandler.postDelayed(pendingRunnable, time);
        }
    }

    /**
     * Starts or cancels the one-minute timer right away, whatever the resume state.
     */
    public void setTimerEnabled(boolean enable) {
        timerEnabled = enable;
        if (timerEnabled) {
            scheduleTimer();
        } else {
            cancelTimer();
        }
    }

    public boolean shouldRefreshAd() {
        return true;
    }

    /**
     * Registers the current activity with SplashManager and shows the default splash. initContent
     * calls it, and so does onResume when the home is still hidden.
     */
    public void refreshPages() {
        SplashManager.getInstance().addListener(activityRef.get());
        SplashManager.showDefault(activityRef.get());
    }

    /**
     * Posts Home/DoFirst. On success it reads the coin value (0 if missing), records statistics
     * and opens the reward result screen; the screen's callback raises flagLiveData. The count is
     * formatted with Locale.ENGLISH so the decimal separator is always a dot: 3 becomes "3.0".
     */
    public void requestNewcomerReward(float count, String unit) {
        HttpRequest request = HttpRequest.post().setUrl(AppConfig.getDataV2Base())
                .setPath("Home/DoFirst");
        request.send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                int gold = 0;
                try {
                    gold = result.getInt("coin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QfqStatistics.create("npWindows")
                        .params("gold_number", gold)
                        .params("first_time", QfqPreferencesUtil.getBoolean(activityRef.get(), "is_first_show_newcomer_reward_dialog", true))
                        .params("np_event", "新人礼完成")
                        .send();
                RewardBuilder builder = new RewardBuilder()
                        .setTitle("新人奖励")
                        .setAdCode("np_award_feed")
                        .setTime(3)
                        .setRewardCount(String.format(Locale.ENGLISH, "%.1f", count))
                        .setRewardUnit(unit)
                        .setVisible(true);
                RewardResultActivity.launchFromSource(activityRef.get(), builder, "newcomer_rewarad_success", result1 -> {
                    MenuRepository.getInstance().flagLiveData.setValue(true);
                });
                // Clears the flag for caching the newcomer feed once the reward has been granted.
                MMKV.defaultMMKV().encode("need_cache_newcommer_feed", false);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // Raises flagLiveData on failure too, so anything observing it moves on whether
                // the reward succeeded or not.
                MenuRepository.getInstance().flagLiveData.setValue(true);
            }


            @Override
            public void onFinish(boolean b) {
                super.onFinish(b);
                // With resumeTime at 0, onResume leaves it at 0 and scheduleTimer posts the next
                // tick with no delay. onTimerTick then starts a new period.
                resumeTime = 0;
            }
        });
    }

    /**
     * Returns the module of the currently selected tab, or null before showHome has created a
     * pager.
     */
    public IQfqModule getCurrentModule() {
        if (tabPager != null) {
            return tabPager.getModule(tabPager.getCurPageIndex());
        }
        return null;
    }


    public boolean canSetMemberFlag() {
        return false;
    }

    /**
     * Sends "pos|cliPos" with any missing part left empty; for example ("a", null) sends "a|".
     * Nothing is sent unless splashPos is non-empty and canSetMemberFlag returns true (false by
     * default). The response is not handled.
     */
    public void setMemberFlag(String splashPos, String splashCliPos) {
        if (TextUtils.isEmpty(splashPos) || !canSetMemberFlag()) {
            return;
        }
        HttpRequest.postWithUrl(AppConfig.getDataV2Base(), "Home/SetMemberFlag")
                .addParam("type", 1)
                .addParam("value",
                        String.format("%s|%s",
                                TextUtils.isEmpty(splashPos) ? "" : splashPos,
                                TextUtils.isEmpty(splashCliPos) ? "" : splashCliPos))
                .send(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {
                });
    }

    // Tab点击事件
    private void onTabClick(int index) {
        switchTab(index);
    }

    /**
     * Returns true only when a pager with pages exists and findPositionByUrl returns something
     * other than -1.
     */
    public boolean selectPage(String pageUrl, String condition) {
        // 切换页面
        if (tabPager == null || tabPager.getPageSize() == 0) {
            return false;
        }
        int pos = tabPager.findPositionByUrl(pageUrl);
        if (pos != -1) {
            tabPager.setCurPage(pos);
            return true;
        }
        return false;
    }

    /**
     * Hides the soft keyboard. When the SDK flag is on, it fetches the remote config
     * asynchronously and counts the click against it.
     */
    public void switchTab(int position) {
        KeyboardUtils.hideSoftInput(activityRef.get());
        if (SdkConfigAccess.isFlagOneEnabled()) {
            StartPageIntercept.fetchConfig(rc -> handleClickInterval(rc));
        }
    }

    /**
     * With an interval of 3, the third counted click resets the count and calls onHomeReady. A
     * null config or an interval of 0 or less counts nothing.
     */
    private void handleClickInterval(RemoteConfig rc) {
        // 点击多次Tab才展示的逻辑
        if (rc != null) {
            int interval = rc.getTabClickInterval();
            if (interval > 0) {
                tabClickCount++;
                // 达到配置的间隔次数时执行展示逻辑
                if (tabClickCount >= interval) {
                    tabClickCount = 0; // 重置计数
                    onHomeReady();
                }
            }
        }
    }

    /**
     * Empty hook for subclasses, called each time the tab-click interval is reached.
     */
    public void onHomeReady() {
    }

    /**
     * Runs its body at most once per instance, and only after onTabChanged has set pageLoaded. It
     * stores the first-show preference as false and sends the home-shown event.
     */
    public void markHomeShown() {
        if (!pageLoaded || homeShown) {
            return;
        }
        homeShown = true;
        // 记录当前页面已经被展示
        QfqPreferencesUtil.putBoolean(getApplicationContext(), "app_first_show", false);
        QfqStatistics.create("app_init_w")
                .params("init_state_w", "进入主页展示")
                .send();
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms send the task to the background instead of finishing the
        // activity. Presses at 0 ms and 600 ms leave the app; presses at 0 ms and 1500 ms just
        // show the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 1000) {
            ToastHelper.showToastShort(activityRef.get(), "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second instance that is not the task root finishes here, before activityRef or the
        // exit receiver are set up.
        if (!isTaskRoot()) {
            // 确保是任务栈根Activity
            finish();
            return;
        }
        // 初始化Activity的弱引用
        activityRef = new WeakReference<>(this);
        initContent(savedInstanceState);
    }

    public boolean needsWindowFlag() {
        return true;
    }

    private void setWindowFlagSet(boolean flagSet) {
        windowFlagSet = flagSet;
    }

    /**
     * Inflates the subclass layout and chooses the container. It logs SDK failure messages, starts
     * the splash, hides the container until showHome, and registers the exit receiver.
     */
    public void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(getLayoutResId());
        // 获取代码中添加的容器视图
        ViewGroup rootView = findViewById(android.R.id.content);
        if (rootView.getChildCount() > 0) {
            // 通常第一个子View是我们添加的布局
            View addedPage = rootView.getChildAt(0);
            if (addedPage instanceof ViewGroup) {
                contentContainer = (ViewGroup) addedPage;
            }
        }
        // 使用系统内容视图作为默认容器
        if (contentContainer == null) {
            contentContainer = rootView;
        }
        SdkManager.getInstance().addCallback(new ResultListener() {
            @Override
            public void onResult(boolean recoverable) {
            }

            @Override
            public void onMessage(String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    QfqStatistics.create("appfailstart_function").params("appfailstart_function_desc", msg).send();
                }
            }
        });
        refreshPages();
        // Keeps the home invisible while the splash runs; onResume later reads this visibility to
        // decide whether to restart the splash.
        contentContainer.setVisibility(View.INVISIBLE);
        registerExitReceiver();
    }

    /**
     * Builds a fresh pager and shows the container. Clearing the window background is posted so it
     * runs after the now-visible container has been queued for layout. It then detaches the
     * activity from MenuRepository when shouldLoadAd allows it, and refreshes ads.
     */
    public void showHome() {
        rebuildTabPager();
        contentContainer.setVisibility(View.VISIBLE);
        contentContainer.post(() -> clearWindowBackground());
        if (shouldLoadAd()) {
            MenuRepository.getInstance().detachActivity(activityRef.get());
        }
        AdRegistry.getDelegate().refreshAd(activityRef.get(), false);
    }

    public boolean shouldLoadAd() {
        return true;
    }

    private void clearWindowBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initAdSdk() {
        SdkManager.getInstance().bindWeChatShareCode(getApplicationContext());
    }

    @Override
    public void onSplashFinished(String pos, String clikedPos, String jump) {
        // Set before showHome so the onTabChanged that follows does not build the home a second
        // time.
        splashPending = true;
        // The member flag is sent only when the start page came from the splash, using the clicked
        // position and the jump value.
        if ("splash".equals(StartPageIntercept.getSource())) {
            setMemberFlag(clikedPos, jump);
        }
        showHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当页面置回后，如果内容区域不可见，进行重新加载
        if (!firstResume
                && contentContainer != null
                && contentContainer.getVisibility() != View.VISIBLE
                && !SplashActivity.sAlive
        ) {
            refreshPages();
        }
        firstResume = false;
        // 新的计时区间从本次恢复开始
        if (resumeTime != 0) {
            resumeTime = System.currentTimeMillis();
        }
        // The timer and the menu fetches run only after markHomeShown has recorded the home as
        // shown.
        if (homeShown) {
            if (timerEnabled) {
                // 启动定时任务
                scheduleTimer();
            }
            if (shouldRefreshAd()) {
                MenuRepository.getInstance().fetchExtInfo();
            }
            if (shouldShowSplash()) {
                MenuRepository.getInstance().fetchWithdrawInfo();
            }
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // 需要时加上 FLAG_SECURE
        if (needsWindowFlag() && !windowFlagSet && ((params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0)) {
            params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimer();
        // 累加本次计时周期开始到现在的时长
        elapsedTime += System.currentTimeMillis() - resumeTime;
    }

    /**
     * 启动1分钟定时任务
     */
    private void scheduleTimer() {
        cancelTimer(); // 先取消旧任务

        if (tabClickTask == null) {
            tabClickTask = () -> {
                onTimerTick();
            };
        }
        // 计算需要延迟的时间
        long delay = resumeTime == 0 ? 0 : Math.max(0, 60 * 1000 - elapsedTime);
        uiHandler.postDelayed(tabClickTask, delay);
    }

    /**
     * Starts the reward activity for REQUEST_CODE_REWARD, starts a new one-minute period, and
     * reschedules itself. It therefore repeats every minute until onPause or
     * setTimerEnabled(false) cancels it.
     */
    private void onTimerTick() {
        if (activityRef == null) {
            return;
        }
        MenuRepository.getInstance().startForResult(activityRef.get(), REQUEST_CODE_REWARD);
        // 重置时间统计（新的1分钟周期开始）
        elapsedTime = 0;
        resumeTime = System.currentTimeMillis();
        // 继续循环
        scheduleTimer();
    }

    // 取消定时任务
    private void cancelTimer() {
        if (tabClickTask != null) {
            uiHandler.removeCallbacks(tabClickTask);
        }
    }

    public void enableTimer() {
        setTimerEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code, a non-OK result or no data are ignored. A "reject" extra only
        // raises flagLiveData.
        if (requestCode == REQUEST_CODE_REWARD && RESULT_OK == resultCode && data != null) {
            if (data.getBooleanExtra("reject", false)) {
                MenuRepository.getInstance().flagLiveData.setValue(true);
                return;
            }
            float count = data.getFloatExtra("count", 0);
            String unit = data.getStringExtra("unit");
            // The reward video is posted 2000 ms later, while VideoRewardActivity shows "+count
            // unit" right away (count 3 becomes "+3.0" followed by the unit), and the check-in
            // feed opens.
            uiHandler.postDelayed(() -> showRewardVideo(count, unit), 2000);
            Intent intent = new Intent(activityRef.get(), VideoRewardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("data", String.format(Locale.ENGLISH, "+%.1f%s", count, unit));
            startActivity(intent);
            //展示信息流
            CheckInActivity.openCheckinFeed(activityRef.get());
        }
    }

    /**
     * Newcomers whose config says no video get the reward request directly. Otherwise an uncached
     * ad is loaded at the full-screen or reward position, depending on the config, and the reward
     * is requested only if the ad reports success.
     */
    private void showRewardVideo(float count, String unit) {
        //展示视频广告
        CheckinConfig config = MenuRepository.getInstance().getCheckinConfig().getValue();
        if (config != null && config.isNoVideo4NewCommer()) {
            //新用户无需观看视频
            requestNewcomerReward(count, unit);
        } else {
            boolean showFull = config != null && config.isShowFullScreenVideo();
            RequestBuilder rb = new RequestBuilder()
                    .setPosition(showFull ? "np_fullscreen" : "np_reward")
                    .setFullScreen(showFull)
                    .setCacheEnabled(false);
            AdLoaderFacade.loadAdByType(activityRef.get(), rb, new ActionRouter() {
                // Filled by onVideoShow and later sent as the second part of the member flag.
                public String title;

                @Override
                public void onResponse(boolean success, String adPos) {
                    if (success) {
                        requestNewcomerReward(count, unit);
                    } else {
                        MenuRepository.getInstance().flagLiveData.setValue(true);
                    }
                    // The member flag is sent only when the start page came from the npVideo
                    // source.
                    if ("npVideo".equals(StartPageIntercept.getSource())) {
                        setMemberFlag(adPos, title);
                    }
                }

                @Override
                public void onVideoShow(String adTitle) {
                    title = adTitle;
                    MmkvTrace.cacheFeed(activityRef.get(), "np_award_feed");
                }

                @Override
                public void onVideoSkip() {
                    VideoAdHelper.attach(this);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        unregisterExitReceiver();
        // Stops the uninstalled-app polling; the one-minute timer was already cancelled in
        // onPause.
        if (pendingRunnable != null && uiHandler != null) {
            uiHandler.removeCallbacks(pendingRunnable);
        }
        super.onDestroy();
    }

    private void registerExitReceiver() {
        IntentFilter filter = new IntentFilter(FinishBroadcast.EXIT_ACTION);
        exitReceiver = new FinishBroadcast(activityRef.get());
        ReceiverUtil.registerReceiver(activityRef.get(), exitReceiver, filter, false);
    }

    private void unregisterExitReceiver() {
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    /**
     * Creates a new pager on every call and removes any BottomTabPager children from the
     * container, walking from the end so indexes stay valid. It then adds the new pager full size,
     * binds it through setHomeVisible, and registers another ActivityCallback with SdkManager.
     */
    private void rebuildTabPager() {
        this.tabPager = new BottomTabPager(activityRef.get());
        int pos = contentContainer.getChildCount();
        if (pos > 0) {
            for (int i = pos - 1; i >= 0; i--) {
                View view = contentContainer.getChildAt(i);
                // 判断子视图是否是BottomTabPager类型
                if (view instanceof BottomTabPager) {
                    // 从父视图中移除该子视图
                    contentContainer.removeViewAt(i);
                }
            }
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tabPager.setLayoutParams(lp);
        contentContainer.addView(tabPager);
        setHomeVisible(true);
        SdkManager.getInstance().addCallback(new ActivityCallback(this));
    }

    public boolean needsInterstitial() {
        return false;
    }

    public void showInterstitial() {
        AdLoader.getInstance().show(activityRef.get(), "YOUR_INTERSTITIAL_AD_CODE", false);
    }


    /**
     * Switches to the module's tab when it exists and is not already selected. Otherwise it opens
     * one of three known web games by tag. A tag whose tab is already current therefore falls
     * through and opens the web page.
     */
    public boolean openWebGame(String moduleTag) {
        //先查看是否存在
        if (tabPager != null) {
            int position = tabPager.getModulePosition(moduleTag);
            if (position >= 0 && position < tabPager.getPageSize() && position != tabPager.getCurPageIndex()) {
                tabPager.setCurPage(position);
                return true;
            }
        }
        //未配置在tab中，通过url打开页面
        WebPageRequest eg = new WebPageRequest();
        if ("qfq_web_idiom".equals(moduleTag)) {
            eg.setTitle("猜成语")
                    .setUrl(AppConfig.getWebHost() + "game/idiom")
                    .setColor("#4e01d3")
                    .setShowTitle(false);
        } else if ("qfq_web_scrapcard".equals(moduleTag)) {
            eg.setTitle("刮刮卡")
                    .setUrl(AppConfig.getWebHost() + "game/scratchcard")
                    .setColor("#f76a1a").setShowTitle(false);
        } else if ("qfq_web_lucky_turntable".equals(moduleTag)) {
            eg.setUrl(AppConfig.getWebHost() + "game/turntable")
                    .setColor("#ffffff").setShowTitle(false);
        }
        // Unknown tags leave the URL empty, so the method returns false without opening anything.
        if (!TextUtils.isEmpty(eg.getUrl())) {
            PageNavigator.openPageConfig(activityRef.get(), eg);
            return true;
        }
        return false;
    }

}
