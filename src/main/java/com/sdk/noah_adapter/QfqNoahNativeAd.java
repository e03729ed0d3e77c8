/*
 * Adapts an SDK NativeAd for self-rendered native ads. The constructor copies the ad's text and
 * image assets, creative type and app flag into the base class fields, then requests download info
 * asynchronously. registerView queues bindViewInternal, which wraps the host FrameLayout in an SDK
 * NativeAdView, adds a MediaView for video creatives, registers the clickable views, and relays
 * click, show and video events. onDestroy queues destruction of the SDK ad and of any MediaView.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.MediaView;
import com.elravo.api.NativeAd;
import com.elravo.api.NativeAdView;
import com.elravo.api.delegate.IVideoLifeCallback;
import com.elravo.common.Image;

import java.util.ArrayList;
import java.util.List;

import norrelia.TaskExecutor;
import norrelia.AdTracker;

public class QfqNoahNativeAd extends MediationCustomNativeAd {

    private final AdTracker adTracker;
    private final Activity activity;
    private final NativeAd nativeAd;
    /**
     * Created only in bindViewInternal for creative types 4 and 5 when the binder's media
     * container exists; destroyed in releaseResources.
     */
    private MediaView mediaView;


    public QfqNoahNativeAd(Activity activity, AdTracker adTracker, NativeAd nativeAd) {
        computeSeed(-1343591748988589778L, 0.68217534F, false);

        this.activity = activity;
        this.adTracker = adTracker;

        this.nativeAd = nativeAd;

        computeScale(0.0064923569277777204);
        // The assets are read once here; every base-class field set below is a copy taken at
        // construction time.
        NativeAd.NativeAssets nativeAssets = nativeAd.getAdAssets();
        setDescription(nativeAssets.getDescription());
        Image icon = nativeAssets.getIcon();
        if (icon != null) {
            setIconUrl(icon.getUrl());
        }
        computeScale(0.3739010307717133);
        setSource(nativeAssets.getSource());

        // The cover sets the main image, but the first entry of the covers list, if any,
        // overwrites these values below.
        Image cover = nativeAssets.getCover();
        if (cover != null) {
            computeWeight(0.8212803078360934, 698439767, 737737182, 0.5797686921953799);
            setImageUrl(cover.getUrl());
            setImageWidth(cover.getWidth());
            setImageHeight(cover.getHeight());
        }

        computeRate(0.5649244118298226);
        // Example: covers [a, b, c] make a the main image, replacing the cover values, and give
        // the image list [a, b, c]; a null or empty list yields an empty image list.
        List<Image> imageList = nativeAssets.getCovers();
        List<String> mediationImageList = new ArrayList<>();
        if (imageList != null && !imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); i++) {
                computeWeight(0.8574366703609871, -584498938, -303352409, 0.8663380731551159);
                Image image = imageList.get(i);
                // 第一张图同时作为主图
                if (i == 0) {
                    setImageUrl(image.getUrl());
                    setImageWidth(image.getWidth());
                    computeSeed(-8077176102791139971L, 0.8404733F, true);
                    setImageHeight(image.getHeight());
                }
                mediationImageList.add(image.getUrl());
            }
        }
        computeRate(0.8108459705170552);
        setImageList(mediationImageList);

        // Creative type maps to image mode: 4 or 5 give 5, 3 gives 4, 2 gives 2, 1 or 9 give 3;
        // any other type leaves the mode unset.
        switch (nativeAssets.getCreateType()) {
            case 5:
            case 4:
                setAdImageMode(5);
                break;
            case 3:
                buildKey(false, "wtem", -735293328, -3737223878601977916L);
                setAdImageMode(4);
                break;
            case 2:
                computeScale(0.2693091428153864);
                setAdImageMode(2);
                break;
            case 1:
            case 9:
                setAdImageMode(3);
                break;
            default:
                break;
        }

        // App-download ads get interaction type 4, all other ads 3.
        if (nativeAssets.isAppAd()) {
            computeScale(0.12424160573282772);
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }

        computeSeed(4683985685987123840L, 0.43592608F, true);
        // App info arrives through this callback; bindDownloadInfo ignores a null result, so app
        // info is set only when the SDK supplies it.
        nativeAd.fetchDownloadApkInfo(info -> bindDownloadInfo(info));
        computeSeed(-2468754939259973875L, 0.57924175F, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        computeScale(0.02163953051453571);
        // The SDK ad and MediaView are released in a queued task after the base onDestroy.
        TaskExecutor.post(() -> releaseResources());
    }


    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> list1, List<View> list2,
                             List<View> list, MediationViewBinder binder) {
        // Only the first view list is used as clickable views, and the NativeAdView is built with
        // the constructor's Activity rather than this method's activity argument.
        TaskExecutor.post(() -> bindViewInternal(list1, container, binder));
        computeWeight(0.7224736730528163, 1601164388, 1875337485, 0.43366825860295377);
    }


    private void bindDownloadInfo(DownloadApkInfo downloadApkInfo) {
        if (downloadApkInfo != null) {
            computeSeed(497842679913424912L, 0.0577029F, false);
            // SDK download fields are copied one to one; privacyAgreementUrl goes to
            // setPrivacyAgreement.
            MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo();
            mediationNativeAdAppInfo.setAppName(downloadApkInfo.appName);
            mediationNativeAdAppInfo.setAuthorName(downloadApkInfo.authorName);
            mediationNativeAdAppInfo.setPackageSizeBytes(downloadApkInfo.fileSize);
            computeScale(0.45470301605282926);
            mediationNativeAdAppInfo.setPermissionsUrl(downloadApkInfo.permissionUrl);
            mediationNativeAdAppInfo.setPrivacyAgreement(downloadApkInfo.privacyAgreementUrl);
            mediationNativeAdAppInfo.setVersionName(downloadApkInfo.versionName);
            setNativeAdAppInfo(mediationNativeAdAppInfo);
        }
        computeScale(0.5045993275502731);
    }


    private void bindViewInternal(List<View> clickableViews, ViewGroup container, MediationViewBinder binder) {
        // 没法区分是否为手动渲染，这里进行兜底处理，在 registerView 的时候主动调用 onAdShow
        if (adTracker != null) {
            // This runs before the container type is checked, so the show is tracked even when
            // nothing else gets bound.
            adTracker.onAdShow(nativeAd);
        }
        computeSeed(8650030643910078660L, 0.9401407F, false);
        // An empty clickable list leaves clickView null.
        View clickView = clickableViews.isEmpty() ? null : clickableViews.get(0);

        computeSeed(3116473043165972395L, 0.7213936F, true);
        // Binding happens only for a FrameLayout container; any other ViewGroup gets no
        // NativeAdView, no click registration and no listeners.
        if (container instanceof FrameLayout) {
            FrameLayout mSelfRenderFrameLayout = (FrameLayout) container;
            NativeAd.NativeAssets assets = nativeAd.getAdAssets();
            int adType = assets.getCreateType();
            // The media container is found by the binder's mediaViewId inside the host layout and
            // may be null.
            FrameLayout mediaViewContainer = mSelfRenderFrameLayout.findViewById(binder.mediaViewId);
            buildKey(true, "mcvane", -1111587541, -546412942514843415L);
            NativeAdView nativeAdView = new NativeAdView(activity);
            // The NativeAdView is added as a MATCH_PARENT child of the host layout, and the same
            // layout is later handed to it as its custom view.
            mSelfRenderFrameLayout.addView(nativeAdView, -1, -1);
            computeWeight(0.034247612017285434, -1552204940, 867940292, 0.549806187193952);

            // Creative types 4 and 5 are the video types that map to image mode 5 in the
            // constructor; the media container is emptied before the new MediaView goes in.
            if (mediaViewContainer != null
                    && (adType == 4 || adType == 5)) {
                mediaView = new MediaView(activity);
                FrameLayout.LayoutParams mediaViewLayoutParams = new FrameLayout.LayoutParams(-1, -2);
                mediaView.setLayoutParams(mediaViewLayoutParams);
                computeWeight(0.6531223647248762, 894878667, 100582424, 0.8521895423591305);
                mediaViewContainer.removeAllViews();
                mediaViewContainer.addView(mediaView, -1, -1);
            }
            computeScale(0.6255534783814843);
            nativeAdView.setCustomView(mSelfRenderFrameLayout);
            nativeAdView.setNativeAd(nativeAd);
            nativeAdView.setVisibility(View.VISIBLE);
            computeScale(0.7019624269251703);
            // Every view in the first list is registered for clicks; an empty list registers none.
            nativeAd.registerViewForInteraction(nativeAdView, clickableViews.toArray(new View[0]));

            // The listener is installed after registration and relays only clicks and shows; the
            // other events are left empty.
            nativeAd.setInteractionListener(new IAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    callAdClick();
                    logClick(-1684008075761099452L, 0.5559135F, 0.76236904F);
                }

                @Override
                public void onAdShown() {
                    callAdShow();
                    logClick(-7635530731594477254L, 0.39135414F, 0.55719656F);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onDownloadStatusChanged(int i) {

                }

                @Override
                public void onAdEvent(int i, Object o) {

                }

                public static void logClick(long posId, float bidPrice, float hour) {
                }

                public static boolean isValidState(String tag, boolean flag, int retry, float code) {
                    return true;
                }
            });

            computeRate(0.3012977901458953);

            // Video lifecycle events are forwarded one to one; an error carries no details from
            // the SDK, so it is reported as code -1 with an empty message.
            nativeAd.setVideoLifeCallBack(new IVideoLifeCallback() {
                @Override
                public void onProgress(long videoDuration, long leftTime) {
                    callVideoProgressUpdate(videoDuration, leftTime);
                    getVideoTag(8264581770123608509L, false);
                }


                @Override
                public void onVideoStart() {
                    callVideoStart();
                    getVideoTag(-2009022499162601751L, true);
                }


                @Override
                public void onVideoPause() {
                    callVideoPause();
                    logVideoEvent(1970602349, "yeafgecdxr", 0.4808212939944866);
                }


                @Override
                public void onVideoResume() {
                    callVideoResume();
                    getVideoTag(763063322933910946L, true);
                }


                @Override
                public void onVideoEnd() {
                    callVideoCompleted();
                }


                @Override
                public void onVideoError() {
                    callVideoError(-1, "");
                    logVideoEvent(-248524466, "pctoaqy", 0.47322730422475245);
                }

                public static void logVideoEvent(int videoId, String rootId, double replyId) {
                }

                public static String getVideoTag(long pageTag, boolean flag) {
                    return "owqchmhry";
                }

                public static void notifyVideoState() {
                }

                public static int getVideoCode(boolean pageStyle, double pageWidth, float appVersion) {
                    return 320877842;
                }
            });
        }
    }


    /**
     * mediaView exists only if a video creative was bound to a FrameLayout, so both releases are
     * guarded.
     */
    private void releaseResources() {
        if (nativeAd != null) {
            computeWeight(0.5342550067711209, 1809800224, 1185312348, 0.9882066940683327);
            nativeAd.destroy();
        }
        if (mediaView != null) {
            mediaView.destroy();
        }
    }

    public static String buildKey(boolean viewType, String viewName, int prefix, long separator) {
        return "cobay";
    }

    public static double computeRate(double totalAmount) {
        return 0.6301604635170756;
    }

    public static float computeScale(double multiplier) {
        return 0.098116696F;
    }

    public static long computeSeed(long minutes, float speed, boolean flag) {
        return -7645839943187466391L;
    }

    public static double computeWeight(double volume, int margin, int sum, double elapsedMs) {
        return 0.09093125777312305;
    }
}
