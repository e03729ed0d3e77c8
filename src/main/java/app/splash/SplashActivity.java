/*
 * Runs an abstract fullscreen splash screen that loads and shows a splash ad, with an optional
 * WeChat login. onCreate sets up the views, reads the launch code, and starts a load cycle only
 * once PrivacyActivity.ensurePrivacyShown returns true. A cycle runs a timed progress animation
 * (or briefly shows user info), registers one login listener and initializes the SDK. When the
 * animation ends, the screen either retries automatically up to the configured count or shows an
 * error that retries on tap. Results come in through onSplashResult, which moves to the UI thread,
 * shows the ad or updates the login button, and then calls the subclass's onLoadResult.
 */
package app.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import adsdk.init.AdManager2;

import ads.mediation.SplashAdLoader;

import app.analytics.ResultListener;
import app.analytics.SdkConfig;

import login.LoginStateListener;

import app.device2.AppInitializer;
import app.device2.SdkConfigAccess;
import app.device2.StatusBarUtils;
import app.device2.ToastHelper;

import app.reward2.AdHelper;

import app.share.WeChatApi;

import listener.SplashAdListener;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

import app.privacy.PrivacyActivity;
import app.privacy.SplashConfig;
import app.core.sdk.privacy.SplashDisplay;
import app.privacy.SplashManager;

import sdk.wechat.login.SdkManager;

import app.core.sdk.R;

public abstract class SplashActivity extends FragmentActivity {
    
    
    /**
     * Set by a tap on the error area; startSplash consumes it to force SDK initialization even
     * while a login is in progress.
     */
    private boolean retryRequested;
    
    /**
     * Set in onAnimationCancel and cleared after each start. ValueAnimator.cancel also fires
     * onAnimationEnd, so this flag stops a cancelled run from counting as a timeout.
     */
    private boolean animationCancelled;

    private TextView appNameView;

    
    /**
     * Number of automatic retries so far. It feeds the retry progress text, is compared with
     * getAutoRetryTimes, and is reset to 0 when retries run out.
     */
    private int retryCount;

    private TextView statusText;

    private SplashAdLoader splashHelper;

    public ValueAnimator progressAnimator;
    
    /**
     * Set once a load succeeds, so the end of the animation no longer triggers a retry or the
     * error state.
     */
    private boolean splashLoaded;

    private View progressContainer;

    private ProgressBar progressBar;

    public WeakReference<FragmentActivity> activityRef;
    /**
     * True from onCreate until onDestroy, readable without an instance.
     */
    public static boolean sAlive;

    public ViewGroup splashContainer;

    private ResultListener loginCallback;
    private ImageView wxLoginButton;
    /**
     * Taken from the "code" intent extra, defaulting to "splash". Only "splash" runs the progress
     * animation and keeps the splash container padding.
     */
    public String launchCode;
    public final String logTag = "QfqSplashActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getRequestedOrientation());
        sAlive = true;
        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(getLayoutId());
        // Must exist before checkSplashStart, which passes activityRef.get() to the privacy check.
        activityRef = new WeakReference<>(this);

        // Views are bound before the load cycle starts, because startProgressAnimation uses
        // progressContainer, progressBar and statusText.
        initSplashViews();

        launchCode=getIntent() != null ? getIntent().getStringExtra("code") : null;
        if(TextUtils.isEmpty(launchCode))
            launchCode = "splash";
        
        // Created before checkSplashStart, since loadSplashAd registers a listener on it.
        splashHelper = new SplashAdLoader();
        
        checkSplashStart();
    }
    
    /**
     * Wires the WeChat login button and privacy checkbox, and removes the top paddings once
     * privacy is accepted.
     */
    private void initViews() {
        wxLoginButton = (ImageView) findViewById(R.id.btn_wx_login);
        // Evaluated once here, so the click handler below uses this value rather than rechecking
        // the channel and privacy state on each tap.
        boolean isChannelWithWxLogin = isChannelWxLogin();
        CheckBox cb = (CheckBox) findViewById(R.id.cb_privacy);
        
        if (isChannelWithWxLogin) {
            // 渠道允许微信登录，则显示勾选框
            if (cb != null) {
                cb.setVisibility(View.VISIBLE);
            }
        }

        if (wxLoginButton != null) {
            // Checks run in order: ignore taps while the login step is 2, require the checkbox
            // where shown, then stop if the app id is missing, the WeChat API is unavailable, or
            // the account-closed flag is set.
            wxLoginButton.setOnClickListener(v -> {
                if (SdkManager.getInstance().getLoginStep() == 2) {
                    return;
                }
                QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
                if (isChannelWithWxLogin && cb != null && !cb.isChecked()) {
                    ToastHelper.showToastShort(getApplicationContext(), "请勾选同意协议");
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,未勾选同意协议").send();
                    return;
                }

                // Set before the remaining checks, so taps that follow are ignored by the step
                // check above.
                SdkManager.getInstance().setLoginStep((byte) 2);
                // 如果没有微信APPID
                if (TextUtils.isEmpty(SdkManager.getInstance().resolveWeChatAppId(getApplicationContext()))) {
                    SdkManager.getInstance().failLogin("未绑定微信APPId");
                    ToastHelper.showToastShort(getApplicationContext(), "请联系客服绑定微信APPId");
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
                    return;
                }
                // 如果没有微信APP
                if (WeChatApi.getApi(getApplicationContext(), SdkManager.getInstance().resolveWeChatAppId(getApplicationContext())) == null) {
                    SdkManager.getInstance().failLogin("登陆取消,没有微信");
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
                    return;
                }
                
                // 账户已注销则取消登录
                if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)) {
                    ToastHelper.showToastShort(getApplicationContext(), getResources().getString(R.string.qfq_logout));
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
                    return;
                }
                
                // The button is hidden before the auth request is sent. The progress animation
                // then starts if idle, and its text switches to the login message while
                // isLoginInProgress is true.
                wxLoginButton.clearAnimation(); // 结束动画
                wxLoginButton.invalidate();
                wxLoginButton.setVisibility(View.GONE);
                WeChatApi.sendAuthRequest(getApplicationContext(), SdkManager.getInstance().resolveWeChatAppId(getApplicationContext()));
                if (progressAnimator == null || !progressAnimator.isRunning())
                    startProgressAnimation();
            });
        }

        // One-shot flag: it marks privacy as accepted and is removed so it applies only once.
        if(QfqPreferencesUtil.getBoolean(getApplicationContext(),"login_with_wx_once")){
            SdkManager.getInstance().getSdkConfig().setPrivacyAccepted(true);
            QfqPreferencesUtil.remove(getApplicationContext(),"login_with_wx_once");
        }
        
        if (SdkManager.getInstance().getSdkConfig().isPrivacyAccepted()) {
            // 已同意隐私政策，去掉边距
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * True only when the UMENG_CHANNEL meta-data equals "0" and privacy has been accepted.
     */
    public boolean isChannelWxLogin() {
        return "0".equals(QfqSystemUtil.getMetaData(getApplicationContext(), "UMENG_CHANNEL")) && SdkManager.getInstance().getSdkConfig().isPrivacyAccepted();
    }
    
    /**
     * Replaces any previous animator. Cancelling the old one runs its listener, which sets
     * animationCancelled, so its end callback skips the retry logic.
     */
    private void startProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Range 1 to 99: the bar reaches 100 only through showLoginError.
        progressAnimator = ValueAnimator.ofInt(1, 99); // 1 - 99
        
        SplashConfig config = SplashManager.getInstance().getConfig();
        // 显示进度条
        progressContainer.setVisibility(View.VISIBLE);
        // 更新监听器
        progressAnimator.addUpdateListener(animation -> updateProgressText(config, animation));
        
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 如果正在登录,显示登录失败
                if (SdkManager.getInstance().isLoginInProgress()) {
                    showLoginError();
                    return;
                }
                
                //动画自然完成的逻辑
                if (!animationCancelled && !splashLoaded) {
                    // With getAutoRetryTimes of 2, the first and second natural ends raise
                    // retryCount to 1 and then 2 and restart. The third end finds 2 < 2 false,
                    // shows the error and resets the count to 0.
                    if (retryCount < SplashManager.getInstance().getConfig().getAutoRetryTimes()) {
                        retryCount++;
                        startSplash(true);
                    } else {
                        showLoadError();
                        retryCount = 0;
                    }
                }
            }
            
            @Override
            public void onAnimationCancel(Animator animation) {
                animationCancelled = true;
            }
        });
        
        // 配置动画
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Uses the configured timeout when positive, otherwise 15000 ms; a timeout of 0 therefore
        // gives a 15 s animation.
        long duration = (config != null && config.getLoadSplashTimeout() > 0)
                ? config.getLoadSplashTimeout()
                : 15000L;
        progressAnimator.setDuration(duration);
        // 修复系统动画缩放问题
        AnimationUtil.fixDurationScale();
        // 启动动画
        progressAnimator.start();
        // Cleared after start because cancelling the previous animator above left it true.
        animationCancelled = false;
    }
    
    /**
     * Chooses text by priority: login in progress, then retry, then first load. Configured tips
     * act as format patterns: retry tips receive (retryCount, progress) and load tips receive
     * (progress). A bad pattern or a null config throws inside the try, so the default pattern is
     * used instead, e.g. retry 1 at progress 40.
     */
    private void updateProgressText(SplashConfig config, ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);
        
        String text;
        if (SdkManager.getInstance().isLoginInProgress()) {
            // 微信登录过程
            text = String.format("微信登录中…%d%%", progress);
        } else if (retryCount > 0) {
            // 重试过程
            try {
                text = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getReloadSplashTips())
                                ? "正在重试加载第%d次…%d%%" : config.getReloadSplashTips(),
                        retryCount, progress);
            } catch (Exception e) {
                text = String.format(Locale.getDefault(),
                        "正在重试加载第%d次…%d%%",
                        retryCount, progress);
            }
        } else {
            // 首次加载
            try {
                text = String.format(Locale.getDefault(),
                        TextUtils.isEmpty(config.getLoadSplashTips())
                                ? "正在加载资源…%d%%" : config.getLoadSplashTips(),
                        progress);
            } catch (Exception e) {
                text = String.format(Locale.getDefault(), "正在加载资源…%d%%", progress);
            }
        }
        
        statusText.setText(text);
    }
    
    /**
     * Stops the animation, shows the configured or default error text, and makes the progress area
     * a retry button.
     */
    private void showLoadError() {
        // 取消动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        
        String errorMsg = SplashManager.getInstance().getConfig().getLoadSplashErrorTips();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getDefaultErrorTips();
        }
        
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(errorMsg);
        
        // 设置点击重试
        progressContainer.setOnClickListener(v -> onRetryClick(v));
    }
    
    /**
     * The click listener is removed first so repeated taps cannot start overlapping cycles.
     */
    private void onRetryClick(View v) {
        progressContainer.setOnClickListener(null);
        retryRequested = true;
        startSplash(true);
    }
    
    /**
     * Starts one load cycle. The login listener is created once and reused across retries, so it
     * is never added to SdkManager twice by this activity.
     */
    public void startSplash(boolean isRetry) {
        // 开始动画
        if ("splash".equals(launchCode))
            startProgressAnimation();
        else
            showUserInfo();
        //初始化登录回调
        if (loginCallback == null) {
            loginCallback = new LoginStateListener(this);
            SdkManager.getInstance().addCallback(loginCallback);
        }
        // On a retry the SDK is initialized unconditionally; on the first run it is skipped while
        // a login is in progress.
        if (retryRequested || retryCount > 0) {
            retryRequested = false;
            SdkManager.getInstance().initSdk(getApplication());
        } else if (!SdkManager.getInstance().isLoginInProgress()) { // 未在登录中才初始化SDK
            SdkManager.getInstance().initSdk(getApplication());
        }
        onSplashReady();
    }

    /**
     * For request code 70, result 0 (RESULT_CANCELED) exits the app. RESULT_OK initializes the app
     * and hands off to onPrepared; other result codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String logMsg = "onActivityResult[requestCode=" + requestCode + ", resultCode=" + resultCode + "]";
        if (requestCode == 70) {
            logMsg = "resultCode=" + resultCode + "]";
            if (resultCode == 0) {
                exitApp();
            } else if (resultCode == Activity.RESULT_OK) {
                AppInitializer.initialize(getApplication());
                onPrepared();
            }
        }
    }
    
    public abstract void onSplashReady();
    
    /**
     * Broadcasts "EXIT_APP" to any registered receivers, then closes this screen.
     */
    private void exitApp() {
        final Intent intent = new Intent("EXIT_APP");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the splash cannot be dismissed; onBackPressed below is
        // emptied for the same reason.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true; // 不向上级传递返回键事件
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onBackPressed() {
        // 不向上级传递事件
    }
    
    @Override
    public void onDestroy() {
        sAlive = false;

        // Cancels a running animator, so its end callback sees animationCancelled and does not
        // start a retry after destruction.
        hideProgress();
        
        super.onDestroy();
    }
    
    /**
     * When the privacy check returns false, no load cycle starts from here.
     */
    public void checkSplashStart() {
        if (PrivacyActivity.ensurePrivacyShown(activityRef.get())) {
            startSplash(false);
            QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();
        }
    }

    public abstract void onPrepared();

    @Override
    public abstract int getRequestedOrientation();

    public int getLayoutId() {
        return R.layout.activity_qfq_splash;
    }
    
    public String getDefaultErrorTips() {
        return "加载失败，点击重试";
    }
    
    /**
     * 展示用户信息展示
     */
    public void showUserInfo() {
        SdkConfig sdkConfig = SdkManager.getInstance().getSdkConfig();
        if (sdkConfig != null && sdkConfig.isReady()) {
            String token = AdHelper.getDeviceToken();
            if (TextUtils.isEmpty(token))
                return;
            TextView mUserTv = ((TextView) findViewById(R.id.tv_user));
            mUserTv.setVisibility(View.VISIBLE);
            mUserTv.setText(QfqStringUtil.format("【%s + %d】", token, SdkConfigAccess.getPlatformCode()));
            mUserTv.postDelayed(() -> mUserTv.setVisibility(View.GONE), 500);
        }
    }
    
    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        // 取消动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        
        // 隐藏容器
        progressContainer.setVisibility(View.GONE);
    }
    
    /**
     * 初始化启动页
     */
    public void initSplashViews() {
        splashContainer = (ViewGroup) findViewById(R.id.splash_container);
        splashContainer.setTag("SPLASH_CONTAINER_TAG");
        
        progressContainer = findViewById(R.id.ll_progress_container);
        progressBar = (ProgressBar) findViewById(R.id.pb_splash);
        statusText = (TextView) findViewById(R.id.tv_status);

        //微信相关组件
        initViews();
        // 初始化配置相关的UI元素
        SplashConfig config = SplashManager.getInstance().getConfig();
        if (config != null) {
            // 应用名称显示
            appNameView = ((TextView) findViewById(R.id.tv_app_name));
            if (appNameView != null) {
                int visibility = config.isShowAppNameInSplashBottom() ? View.VISIBLE : View.INVISIBLE;
                appNameView.setVisibility(visibility);
            }
            ImageView ivTop = findViewById(R.id.iv_splash_top);
            if (ivTop != null) {
            int visible = config.isShowAppNameInSplashBottom() ? View.INVISIBLE : View.VISIBLE;
                ivTop.setVisibility(visible);
            }
        }
    }

    
    /**
     * May be called from any thread; the handling is posted to the UI thread.
     */
    public void onSplashResult(final boolean result) {
        String logMsg = "splash callback result:" + result;
        runOnUiThread(() -> handleLoadResult(result));
    }

    /**
     * On success it marks the load done, shows the splash and binds the share code. On failure it
     * only updates the login button when the button exists, showing the login error at step 3.
     * onLoadResult is called in every case.
     */
    private void handleLoadResult(final boolean result) {
        if (result) {
            splashLoaded = true;
            if (isNativeSplash()) {
                showSplashNow();
            } else
                showSplash();
            SdkManager.getInstance().bindWeChatShareCode(getApplicationContext());
        } else if (wxLoginButton != null) {
            if (SdkManager.getInstance().isLoginInProgress()) {
                hideProgress();
                if (3 == SdkManager.getInstance().getLoginStep()) {
                    showLoginError();
                }
                wxLoginButton.setVisibility(View.VISIBLE);
            } else
                wxLoginButton.setVisibility(View.GONE);
        }
        // 回调分发
        onLoadResult(result);
    }

    /**
     * Non-"splash" codes drop the container padding; the resulting zero bottom padding is later
     * passed to SplashDisplay.display as a flag.
     */
    public void showSplash() {
        if (!"splash".equals(launchCode))
            splashContainer.setPadding(0, 0, 0, 0);
        loadSplashAd();
    }

    /**
     * Registers the listeners before choosing how to load, so callbacks from either path are
     * handled.
     */
    public void loadSplashAd() {
        SplashManager.getInstance().addListener(new SplashAdListener() {
            @Override
            public void onSplashFinished(String showPolicy, String adType, String bsName) {
                hideProgress();
                SplashActivity.this.showUserInfo();
            }
            // Finishes the activity with a fade transition.
            @Override
            public void onTabChanged(int skipAdSeconds) {
                SplashActivity.this.showUserInfo();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        splashHelper.setListener(new SplashAdLoader.SplashHelperListener() {
            @Override
            public void onShown(boolean isBackup) {
                SplashDisplay.display(activityRef.get(),launchCode,splashContainer.getPaddingBottom() == 0, isBackup);
                    }
            @Override
            public void onFinish() {
                // onFinish and onError report to SplashManager.finishSplash with different codes.
                SplashManager.getInstance().finishSplash(4);
            }
            @Override
            public void onError(String errormsg) {
                SplashManager.getInstance().finishSplash(2);
            }
        });
        SplashConfig config = SplashManager.getInstance().getConfig();
        // && binds tighter than ||, so the null check on config guards only the original-logic
        // flag. Either AdManager2 value alone selects showSplashDefault; otherwise the helper
        // fetches with the manager's timeout.
        if (config != null && config.isOriginalLogicLoadSplash() ||AdManager2.getInstance().getSplashConfig() != null || AdManager2.getInstance().getChannelInfo() != null){
            SplashManager.getInstance().showSplashDefault(activityRef.get(),splashContainer,launchCode,!"splash".equals(launchCode));
        } else{
            splashHelper.fetchSplash(activityRef.get(),launchCode, SplashManager.getInstance().getLoadSplashTimeout());
        }
    }
    public void showSplashNow(){
        showSplash();
    }

    public abstract void onLoadResult(boolean loadResult);

    /**
     * Does nothing unless the login step is 3. It then fills the bar to 100 and shows the message,
     * but unlike showLoadError it attaches no retry click.
     */
    private void showLoginError() {
        // 登录步骤不是3时不显示
        if (SdkManager.getInstance().getLoginStep() != 3) {
            return;
        }
        // 取消动画
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("微信登录失败, 点击重试");
        progressContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Subclasses return true to route a successful load through showSplashNow.
     */
    public boolean isNativeSplash() {
        return false;
    }

}
