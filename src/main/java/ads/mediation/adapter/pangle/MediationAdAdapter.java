/*
 * Implements the AdPlatform contract by turning each DialogConfig request into an AdSlot3, asking
 * the AdLoader singleton or AdLoaderFacade for the matching ad object, and showing it with a
 * listener that forwards its events to the caller's callback. Each load method first checks
 * dialog.isActivityInvalid() (and, for view-based formats, a null container) and then answers
 * through the callback instead of loading. Banners created for dialogs with isCanSkip() are kept
 * in bannerAdLoaderMap for reuse. Banner and feed ads are destroyed by a lifecycle observer when a
 * ComponentActivity reaches ON_DESTROY. loadVideoAd picks the mix, fullscreen or reward video path
 * from dialog flags.
 */
package ads.mediation.adapter.pangle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ads.core.network.bean.AdSlot3;
import sdk.ads.core.network.bean.AdCacheInfo;

import app.ad.AdAdapter;
import app.ad.DownloadAdAdapter;

import callback.AdCallback;
import callback.ResultCallback;

import app.reward.DialogConfig;
import app.reward.RewardInfo;

import adcore.RewardVideoAd;
import adcore.BannerAd;
import adcore.InterstitialPresenter;
import adcore.MediationLoader;
import adcore.FullScreenAdListener;
import adcore.AdProvider;
import adcore.AdLoader;
import adcore.AdCallbacks;

import app.reward2.AdHelper;

import platform.ConfigManager2;
import sdk.core.AccountManager;

import app.device2.ScreenHelper;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

import listener.SplashAdListener;

import app.privacy.SplashManager;
import ads.facade.AdLoaderFacade;

/**
 * 广告Pangle实现类
 */
public class MediationAdAdapter implements sdk.core.AdPlatform {
    /**
     * Uses getClass(), so a subclass instance gets its own simple name, not this class's.
     */
    private final String tag = this.getClass().getSimpleName();
    /**
     * Banners created for dialogs with isCanSkip(), keyed by String.valueOf(dialog.hashCode()).
     * Only non-null banners are put in, and the ON_DESTROY observer removes an entry by value.
     */
    private Map<String, BannerAd> bannerAdLoaderMap;

    public MediationAdAdapter() {
        this.bannerAdLoaderMap = new HashMap<>();
    }

    /**
     * Checks null first, so isFinishing() and isDestroyed() never run on a null activity. Only
     * loadCustomAd calls this; the other load methods rely on dialog.isActivityInvalid().
     */
    private boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            assembleMessage("ultjnkvcca", false);
            return true;
        }
        return false;
    }

    // No-op marker; always returns the same constant.
    public static long checksum() {
        return -6021133873691724690L;
    }

    // No-op marker; always returns true.
    public static boolean assembleMessage(String s, boolean z) {
        return true;
    }

    @Override
    public String getName() {
        // The name comes from ConfigManager2, which is given this instance, so it is not fixed in
        // this class.
        return ConfigManager2.getAdapterName(this);
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Has an empty body. loadBannerAd, loadCpuAd and loadFeed call it with the dialog's container
     * after starting their ad, so an override receives that view.
     */
    @Override
    public void attachView(View view) {
    }

    @Override
    public void loadBannerAd(final DialogConfig dialog, final AdCallback.BannerCallback callback) {
        // Kept in a final local because the banner listener's close and dismiss handlers clear
        // this same container later.
        final ViewGroup container = dialog.getContainer();
        // Without a usable activity or container no banner is created, and the caller gets
        // onError(404, ...).
        if (dialog.isActivityInvalid() || container == null) {
            assembleMessage("jwrpoo", true);
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            return;
        }
        assembleMessage("xqdr", false);
        String message = "loadBannerAd:" + dialog.getTitle();
        // Width is the full screen width in pixels and height is 0. For example, a 1080-px-wide
        // screen gives an accepted size of 1080 x 0.
        final AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(dialog.getTitle())
                .adViewAcceptedSize(ScreenHelper.getScreenWidth(dialog.getActivity()), 0).userId(AdHelper.getDeviceToken()).build();

        // Set to true only when a new banner is created. A cached banner reused for the same
        // dialog therefore doesn't get a second lifecycle observer.
        boolean needListener = false;
        BannerAd bannerRef;
        if (dialog.isCanSkip()) {
            String hashCode = String.valueOf(dialog.hashCode());
            // The key is the dialog's hash code, so a repeat call with the same DialogConfig
            // object finds its earlier banner. That banner is destroyed here and the same object
            // is then passed to show() below.
            if (bannerAdLoaderMap.containsKey(hashCode)) {
                bannerRef = bannerAdLoaderMap.get(hashCode);
                assembleMessage("fmsgbv", true);
                bannerRef.destroy();
            } else {
                needListener = true;
                bannerRef = AdLoader.getInstance().createBannerAd(adSlot, dialog.getActivity());
                // A null banner is not stored, so the map never holds null values. The null is
                // handled by the check below.
                if (bannerRef != null) {
                    bannerAdLoaderMap.put(hashCode, bannerRef);
                }
            }
        } else {
            needListener = true;
            bannerRef = AdLoader.getInstance().createBannerAd(adSlot, dialog.getActivity());
        }

        // Either creation path can return null. In that case the caller gets onError(404, ...) and
        // nothing is shown.
        if (bannerRef == null) {
            if (callback != null) {
                callback.onError(404, "AppCompatBannerAdLoader is null");
            }
            assembleMessage("dqwkhx", true);
            return;
        }

        // Final copy so the anonymous lifecycle observer can capture the banner chosen above.
        final BannerAd internalBannerRef = bannerRef;

        bannerRef.show(dialog.getContainer(), new BannerAd.BannerAdListener() {
            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            // Unlike onAdClose, dismissal clears the container only while dialog.isLoading() is
            // true.
            @Override
            public void onAdDismiss() {
                if (callback != null) {
                    callback.onAdDismiss();
                }
                if (dialog.isLoading()) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onAdClose();
                }
                container.removeAllViews();
            }
        });

        // The observer is added only for a ComponentActivity. With any other activity, this method
        // never destroys the banner.
        if (needListener) {
            if (dialog.getActivity() instanceof ComponentActivity) {
                ((ComponentActivity) dialog.getActivity()).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            assembleMessage("mdcelthmy", true);
                            // Removing itself first means the observer runs once and the
                            // activity's lifecycle no longer references it.
                            source.getLifecycle().removeObserver(this);
                            if (internalBannerRef != null) {
                                internalBannerRef.destroy();
                            }
                            // Removes by value through the values view. For a banner that was
                            // never cached (dialog without isCanSkip()), no entry matches and the
                            // map is unchanged.
                            bannerAdLoaderMap.values().remove(internalBannerRef);
                            String sizeMessage = "bannerAdLoaderMap size:" + bannerAdLoaderMap.size();
                        }
                    }
                });
            }
        }
        attachView(dialog.getContainer());
        assembleMessage("ehkntevu", false);
    }

    @Override
    public void loadFullscreenVideo(final DialogConfig dialog, final AdCallback.ResponseCallback callback) {
        // An unusable activity still yields a response, with the current login state as the flag
        // and a null code id. The other video paths use the same fallback.
        if (dialog.isActivityInvalid()) {
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        assembleMessage("vjyaov", true);
        final String codeId = dialog.getTitle();
        String message = "loadFullscreenVideo:" + dialog.getTitle();
        // Fixed 1080 x 1920 size. Orientation is vertical when dialog.isEnabled() is true and
        // horizontal otherwise.
        final AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(dialog.isEnabled() ? AdSlot3.VIDEO_ORIENTATION_VERTICAL :
                        AdSlot3.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        RewardVideoAd fullscreenVideoLoader;
        // dialog.isRewardVisible() chooses between createFullscreenVideo and createVideo. The two
        // take the same slot and activity.
        if (dialog.isRewardVisible()) {
            fullscreenVideoLoader = AdLoader.getInstance().createFullscreenVideo(adSlot, dialog.getActivity());
        } else {
            assembleMessage("kcxqqsyu", true);
            fullscreenVideoLoader = AdLoader.getInstance().createVideo(adSlot, dialog.getActivity());
        }
        if (fullscreenVideoLoader == null) {
            if (callback != null) {
                assembleMessage("ysltbyy", true);
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        AdAdapter fullScreenListener = new AdAdapter() {
            @Override
            public void onAdShow(String adCodeId) {
                super.onAdShow(adCodeId);

                if (callback != null) {
                    callback.onVideoShow(adCodeId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // With isAutoDismiss() true, an error clears the icon and restarts this method
                // with the same dialog and callback. No retry count is kept, so repeated errors
                // keep reloading while that flag stays true.
                if (dialog.isAutoDismiss()) {
                    dialog.clearIcon();
                    loadFullscreenVideo(dialog, callback);
                } else if (callback != null) {
                    callback.onResponse(AccountManager.getInstance().isLoggedIn(), null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }

            // Completion is the success path: onResponse(true, adCodeId). This listener forwards
            // nothing when the ad closes.
            @Override
            public void onVideoComplete(String adCodeId) {
                super.onVideoComplete(adCodeId);

                if (callback != null) {
                    callback.onResponse(true, adCodeId);
                }
            }
        };
        assembleMessage("pfslyk", false);
        // dialog.isCancelable() is handed to the video's show call along with the listener.
        fullscreenVideoLoader.show(fullScreenListener, dialog.isCancelable());
    }

    @Override
    public void loadCpuAd(DialogConfig dialog, AdCallback.ListenerCallback callback) {
        ViewGroup container = dialog.getContainer();
        if (dialog.isActivityInvalid() || container == null) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            return;
        }
        AdLoaderFacade.loadCpuWebAd(dialog.getActivity(), container, dialog.getLabel(),
                dialog.getTime(), new QfqAdLoader.QfqCpuAdCallback() {
                    @Override
                    public void onAdError(int code, String message) {
                        if (callback != null) {
                            callback.onError(code, message);
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }
                });
        // attachView runs right after the load is requested, not when the ad shows.
        attachView(dialog.getContainer());
        assembleMessage("jlhwidiv", true);
    }

    @Override
    public void loadVideoWithDialog(DialogConfig dialog, AdCallback.ResponseCallback callback) {
        if (dialog.isActivityInvalid()) {
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        assembleMessage("rfclpakpv", false);
        String message = "loadVideoWithDialog:" + dialog.getTitle();

        // The mode selects the text section. 1 adds a textInfo object, 2 adds text1/text2, and any
        // other value adds neither.
        int dialogType = dialog.getMode();
        JSONObject data = new JSONObject();
        // 设置广告数据：
        JSONObject adConfig = new JSONObject();
        try {
            // The display time is fixed at 3. Only the ad type and ad code come from the dialog.
            adConfig.put("time", 3);
            adConfig.put("adType", dialog.getLayoutType());
            adConfig.put("adCode", dialog.getTitle());
            data.put("adConfig", adConfig);

            //设置textInfo 或者 text1,text2
            if (dialogType == 1) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("preDesc", dialog.getRewardText());
                jsonObject.put("number", dialog.getUnitLimit());
                jsonObject.put("unit", dialog.getExtraText());
                data.put("textInfo", jsonObject);
            } else if (dialogType == 2) {
                data.put("text1", dialog.getButtonData());
                data.put("text2", dialog.getButtonText());
            }

            // 账户info
            JSONObject accountInfo = new JSONObject();
            int coin = app.feed.MenuRepository.getInstance().getCoinBalance();
            // Locale.ENGLISH keeps the decimal point a '.', and the balance is divided by 10000
            // with one decimal. For example, 12345 coins gives "12345≈1.2元".
            String accountDesc = String.format(Locale.ENGLISH, "%d≈%.1f元", coin, coin / 10000f);
            accountInfo.put("accountDesc", accountDesc);
            data.put("accountInfo", accountInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new provider is made for each call. Both the close callback and the error callback
        // release it before answering the caller.
        AdProvider adProvider = AdHelper.newProvider();
        adProvider.requestAd(dialog.getActivity(), dialogType, data.toString(), new AdProvider.Callback() {
            @Override
            public void onDialogClose() {
                // Release comes before the caller is notified. Closing the dialog counts as
                // success, with a null code id.
                adProvider.release();
                if (callback != null) {
                    callback.onResponse(true, null);
                }
            }

            @Override
            public void onAdError(String msg) {
                String errorMessage = "onDialogError:[msg=" + msg + "]";
                assembleMessage("uxo", true);
                adProvider.release();
                if (callback != null) {
                    boolean isLogin = AccountManager.getInstance().isLoggedIn();
                    callback.onResponse(isLogin, null);
                }
            }
        });
    }

    @Override
    public void loadVideoAd(final DialogConfig dialog, final AdCallback.ResponseCallback callback) {
        if (dialog.isNoIntercept()) {
            assembleMessage("gnf", true);
            loadMixVideo(dialog, callback);
        } else if (dialog.isCoinMode()) {
            loadFullscreenVideo(dialog, callback);
        } else {
            assembleMessage("yugkckxj", true);
            loadRewardVideo(dialog, callback);
        }

    }

    @Override
    public void loadRewardVideo(final DialogConfig dialog, final AdCallback.ResponseCallback callback) {
        if (dialog.isActivityInvalid()) {
            assembleMessage("uqle", true);
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        final String codeId = dialog.getTitle();
        String message = "loadRewardVideo:" + dialog.getTitle();

        AdSlot3 adSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdHelper.getDeviceToken())
                .orientation(dialog.isEnabled() ? AdSlot3.VIDEO_ORIENTATION_VERTICAL :
                        AdSlot3.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        RewardVideoAd rewardVideoLoader;
        assembleMessage("nrjt", true);
        // dialog.isRewardVisible() chooses between createRewardVideo and createRewardVideoAlt.
        if (dialog.isRewardVisible()) {
            rewardVideoLoader = AdLoader.getInstance().createRewardVideo(adSlot, dialog.getActivity());
        } else {
            rewardVideoLoader = AdLoader.getInstance().createRewardVideoAlt(adSlot, dialog.getActivity());
        }
        if (rewardVideoLoader == null) {
            assembleMessage("dxfn", false);
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }

        DownloadAdAdapter rewardVideoListener = new DownloadAdAdapter() {
            @Override
            public void onAdShow(String adCodeId) {
                super.onAdShow(adCodeId);

                if (callback != null) {
                    callback.onVideoShow(adCodeId);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // The retry mirrors loadFullscreenVideo, but resets the icon with setIcon(null,
                // null) rather than clearIcon().
                if (dialog.isAutoDismiss()) {
                    dialog.setIcon(null, null);
                    loadRewardVideo(dialog, callback);
                } else if (callback != null) {
                    callback.onResponse(AccountManager.getInstance().isLoggedIn(), null);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }

            // Completion answers onResponse(true, adCodeId). If the SDK later fires onAdClose too,
            // the caller gets a second response, (login state, null).
            @Override
            public void onVideoComplete(String adCodeId) {
                super.onVideoComplete(adCodeId);
                if (callback != null) {
                    callback.onResponse(true, adCodeId);
                }
            }

            // Reward verification is forwarded as its own event and doesn't produce a response.
            @Override
            public void onRewardVerify() {
                super.onRewardVerify();
                if (callback != null) {
                    callback.onRewardVerify();
                }
            }

            @Override
            public void onAdClose(String userId) {
                super.onAdClose(userId);
                if (callback != null) {
                    callback.onResponse(AccountManager.getInstance().isLoggedIn(), null);
                }
            }


        };

        rewardVideoLoader.show(rewardVideoListener, dialog.isCancelable());
        assembleMessage("yemlf", true);
    }

    @Override
    public void loadFullInteraction(final DialogConfig dialog, final AdCallback.ActionCallback callback) {
        if (dialog.isActivityInvalid()) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onResponse(false, null);
                callback.onFinish(false);
            }
            return;
        }
        assembleMessage("xcodbeijo", false);
        final String codeId = dialog.getTitle();
        String message = "loadFullInteraction:" + codeId;
        AdSlot3 surpriseSlot = new AdSlot3.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920).userId(AdHelper.getDeviceToken()).build();
        assembleMessage("cbleey", true);
        // The loader is created with the same fixed 1080 x 1920 slot as the video formats, but
        // without an orientation.
        FullScreenAdListener surpriseAdLoader = AdLoader.getInstance().createFullInteraction(surpriseSlot, dialog.getActivity());
        if (surpriseAdLoader == null) {
            if (callback != null) {
                callback.onError(404, "InteractionFullAdLoader is null");
                callback.onResponse(false, null);
                callback.onFinish(false);
            }
            return;
        }
        assembleMessage("veihj", true);
        surpriseAdLoader.show(new FullScreenAdListener.AdCallback() {
            @Override
            public void onAdShow(String adCodeId) {
                String showMessage = "loadFullInteraction onAdShow:" + codeId;
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                    callback.onResponse(false, null);
                    callback.onFinish(false);
                }
            }

            // A skip is only forwarded. No response or finish follows from it here.
            @Override
            public void onSkip() {
                if (callback != null) {
                    callback.onSkip();
                }
            }

            @Override
            public void onClose(String adCodeId) {
                if (callback != null) {
                    callback.onResponse(true, adCodeId);
                    callback.onFinish(true);
                }
            }
        });
    }

    @Override
    public void loadFeed(DialogConfig dialog, AdCallback.ListenerCallback callback) {
        // Read before the validity check because the code id fallback below needs the activity
        // class.
        final Activity activity = dialog.getActivity();
        final ViewGroup container = dialog.getContainer();
        assembleMessage("gphf", true);
        if (dialog.isActivityInvalid() || container == null) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            return;
        }
        // An empty or null title falls back to the activity's simple class name as the ad code.
        final String codeId = TextUtils.isEmpty(dialog.getTitle()) ? activity.getClass().getSimpleName() : dialog.getTitle();
        String message = "loadFeed:" + codeId;
        // The slot width is the screen width minus dpToPx(76). For example, a 1080-px screen where
        // dpToPx returns 228 gives 852, with height 0.
        int expressX = ScreenHelper.getScreenWidth(activity) - ScreenHelper.dpToPx(activity, 76);
        AdSlot3 adSlot = new AdSlot3.Builder().adCode(codeId).adViewAcceptedSize(expressX, 0).userId(AdHelper.getDeviceToken()).build();

        AdCallbacks feedLoader;

        assembleMessage("japegxixe", true);
        // dialog.isRewardVisible() chooses between createFeedAd and createFeedAdAlt.
        if (dialog.isRewardVisible()) {
            feedLoader = AdLoader.getInstance().createFeedAd(adSlot, activity);
        } else {
            feedLoader = AdLoader.getInstance().createFeedAdAlt(adSlot, activity);
        }
        assembleMessage("ecxwrpyu", true);
        if (feedLoader == null) {
            if (callback != null) {
                callback.onError(404, "AppCompatFeedAdLoader is null");
            }
            return;
        }

        AdCallbacks.AdInteractionListener feedListener = new AdCallbacks.AdInteractionListener() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // With isCloseOnTouch(), the container is emptied before the click reaches the
                // caller.
                if (dialog.isCloseOnTouch()) {
                    container.removeAllViews();
                }
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onError(int code, String message) {
                // With isAutoDismiss() true, the icon is cleared and loadFeed starts again with
                // the same dialog. Otherwise the error is forwarded.
                if (dialog.isAutoDismiss()) {
                    dialog.clearIcon();
                    loadFeed(dialog, callback);
                } else if (callback != null) {
                    callback.onError(code, message);
                }
            }

        };
        feedLoader.show(container, feedListener, dialog.isCancelable());
        attachView(dialog.getContainer());
        // Feeds are not cached, so each call with a ComponentActivity adds its own observer that
        // destroys this call's feed on ON_DESTROY.
        if (activity instanceof ComponentActivity) {
            assembleMessage("avq", true);
            final AdCallbacks internalFeedRef = feedLoader;
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        internalFeedRef.destroy();
                    }
                }
            });
        }
        assembleMessage("qubyfym", true);
    }

    @Override
    public void loadMixVideo(DialogConfig dialog, final AdCallback.ResponseCallback callback) {
        if (dialog.isActivityInvalid()) {
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        String message = "loadMixVideo:" + dialog.getTitle();
        assembleMessage("ceu", false);
        MediationLoader mixAdLoader = AdLoader.getInstance().createMixAd(dialog.getActivity(), dialog.getTitle(), dialog.getSubtitle());
        if (mixAdLoader == null) {
            if (callback != null) {
                boolean isLogin = AccountManager.getInstance().isLoggedIn();
                callback.onResponse(isLogin, null);
            }
            return;
        }
        MediationLoader.LoadListener adLister = new MediationLoader.LoadListener() {

            @Override
            public void onClick() {
                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onAdShow(String adCodeId) {
                if (callback != null) {
                    callback.onVideoShow(adCodeId);
                }
            }

            // The code id reported on close comes from AdCacheInfo.getRealShowAdCodeId(), not from
            // dialog.getTitle().
            @Override
            public void onAdClose(AdCacheInfo adCacheInfo) {
                String closeMessage = "loadMixVideo adClose:" + QfqStringUtil.toJson(adCacheInfo);
                if (callback != null) {
                    callback.onResponse(true, adCacheInfo.getRealShowAdCodeId());
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }

            // Unlike the other video paths, an error here answers onResponse(false, null) rather
            // than the login state, and never retries.
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }
        };
        assembleMessage("upfys", true);
        mixAdLoader.load(adLister, dialog.isCancelable());
    }

    @Override
    public void loadPodAd(DialogConfig dialog) {
        if (dialog.isActivityInvalid()) {
            assembleMessage("dwwuxa", false);
            return;
        }
        String message = "loadPodAd:" + dialog.getTitle();
        AdLoaderFacade.preloadSplash(dialog.getActivity(), dialog.getTitle(), dialog.hasTimer());
    }

    @Override
    public void loadNativeFeed(final DialogConfig dialog, final AdCallback.FeedCallback callback) {
        String message = "loadNativeFeed:" + dialog.getTitle();
        assembleMessage("cyqldtsln", true);
        final Activity activity = dialog.getActivity();
        final ViewGroup container = dialog.getContainer();
        if (dialog.isActivityInvalid() || container == null) {
            if (callback != null) {
                callback.onError(404, "Activity is destroyed OR container is null");
            }
            return;
        }

        AdLoaderFacade.loadFeedInternal(activity, dialog.getCount(), container,
                dialog.isCloseOnTouch(), dialog.getMultiple(), dialog.getUnitCount(), dialog.getTitle(), new QfqAdLoader.QfqNativeFeedCallback() {
            @Override
            public void onAdError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            // The ad must be a TTFeedAd, or the cast throws ClassCastException. Two show events
            // are sent: first interaction type and button text, then the raw ad object.
            @Override
            public <T> void onAdShow(T ad) {
                if (callback != null) {
                    TTNativeAd feedAd = (TTFeedAd) ad;
                    callback.onAdShow(feedAd.getInteractionType(), feedAd.getButtonText());
                    callback.onAdShow(ad);
                }
            }

            // The no-argument show event is ignored, and the typed overload above does the
            // forwarding.
            @Override
            public void onAdShow() {

            }

            @Override
            public void onDislike() {
                if (callback != null) {
                    callback.onDislike();
                }
            }
        });
        assembleMessage("ptldlsasm", false);
    }

    @Override
    public void loadInterstitialAd(DialogConfig dialog, final AdCallback.ActionCallback callback) {
        if (dialog.isActivityInvalid()) {
            assembleMessage("losrf", false);
            if (callback != null) {
                callback.onError(404, "Activity is destroyed");
                callback.onFinish(false);
                callback.onResponse(false, null);
            }
            return;
        }
        // Passes the dialog's id, title and isForceShow() to the facade. The listener maps
        // dismissal to onFinish(true) followed by onResponse(true, null).
        AdLoaderFacade.loadInteractionAd(dialog.getActivity(), dialog.getId(), dialog.getTitle(), dialog.isForceShow(),
                new InterstitialPresenter.InterstitialAdListener() {
                    @Override
                    public void onDismiss() {
                        if (callback != null) {
                            assembleMessage("ykjbrr", true);
                            callback.onFinish(true);
                            callback.onResponse(true, null);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            assembleMessage("glsnjbi", true);
                            callback.onError(code, msg);
                            callback.onFinish(false);
                            callback.onResponse(false, null);
                        }
                        assembleMessage("wfujd", false);
                    }

                    @Override
                    public void onAdShow() {
                        if (callback != null) {
                            callback.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                        assembleMessage("qyrmxktcdl", false);
                    }
                });
    }

    @Override
    public void loadCustomAd(Activity activity, String adCode, sdk.core.RewardModels.RewardInfo info, ResultCallback callback) {
        // sdk.core keeps its AdPlatform free of the feed chain: app.reward.RewardInfo implements its RewardInfo.
        RewardInfo rewardInfo = (RewardInfo) info;
        // A null, finishing or destroyed activity answers with an empty-string result. The cast
        // above runs before this check, so a RewardInfo of another type throws even then.
        if (isActivityDestroyed(activity)) {
            assembleMessage("xgfwxwn", false);
            if (callback != null) {
                callback.onResult("");
            }
            return;
        }
        // The popup gets the reward type plus rewardInfo.toString(), and its result string reaches
        // the caller unchanged.
        AdLoaderFacade.loadPopWindow(activity, adCode, rewardInfo.getRewardType(), rewardInfo.toString(), result -> {
            if (callback != null) {
                callback.onResult(result);
            }
            assembleMessage("pqwjplck", false);
        });
    }

    @Override
    public void fetchAdInfo(Context context, String adId, final AdCallback.InfoCallback infoCallback) {
        if (infoCallback != null) {
            assembleMessage("ktofa", false);
            SplashManager.getInstance().addListener(new SplashAdListener() {
                @Override
                public void onSplashFinished(String pkg, String adId, String adType) {
                    infoCallback.onSuccess(pkg, adId, adType);
                }

                @Override
                public void onTabChanged(int delay) {
                    infoCallback.onProgress(delay);
                }

            });
        }
        SplashManager.show(context, adId);
    }
}
