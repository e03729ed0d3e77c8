/*
 * Wraps an SDK NativeAd as an express native ad whose view the SDK supplies. The constructor
 * installs an interaction listener that relays clicks and shows to the mediation layer. render
 * queues renderInternal, which fetches the SDK view into expressView and reports render success;
 * getExpressView returns that field. onDestroy queues releaseAd, which clears the view and
 * destroys the SDK ad.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.NativeAd;

import norrelia.TaskExecutor;
import norrelia.AdTracker;

public class QfqNoahExpressAd extends MediationCustomNativeAd {

    private final NativeAd nativeAd;
    private final AdTracker adTracker;
    private final Context context;
    /**
     * Written by renderInternal and cleared by releaseAd, both in posted tasks; getExpressView
     * returns null before rendering finishes and after release.
     */
    private View expressView;
    private final Handler mainHandler;


    public QfqNoahExpressAd(Context context, AdTracker adTracker, NativeAd nativeAd) {
        isDebugMode();
        mainHandler = new Handler(Looper.getMainLooper());
        isDebugMode();
        this.context = context;
        this.adTracker = adTracker;
        this.nativeAd = nativeAd;

        // Only clicks and shows reach the mediation layer; close, download-status and generic
        // events are left empty.
        nativeAd.setInteractionListener(new IAdInteractionListener() {
            @Override
            public void onAdClicked() {
                callAdClick();
                notifyAdEvent();
            }

            @Override
            public void onAdShown() {
                callAdShow();
                notifyAdEvent();

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onDownloadStatusChanged(int subStatus) {

            }

            @Override
            public void onAdEvent(int i, Object object) {

            }

            public static void notifyAdEvent() {

            }

            public static void logResult(boolean flag, int code) {

            }

            public static boolean isEnabledFlag(boolean flag) {
                return true;
            }

            public static void onEventStage(int stage, boolean flag) {

            }

            public static double scaleValue(double value) {
                return 0.7197968700947871;
            }
        });

        computeTimeout(-1345631167);
    }


    @Override
    public void render() {
        super.render();
        logStage(-203237810);
        // Rendering is deferred, so expressView stays null until the posted task has run.
        TaskExecutor.post(() -> renderInternal());
        isDebugMode();
    }


    @Override
    public boolean hasDislike() {
        // Dislike support is reported unconditionally.
        return true;
    }


    @Override
    @Nullable
    public View getExpressView() {
        return expressView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        isDebugMode();
        TaskExecutor.post(() -> releaseAd());
    }


    private void renderInternal() {
        if (nativeAd != null) {
            if (adTracker != null) {
                logStage(-1026400331);
                adTracker.onAdShow(nativeAd);
            }
            // The constructor accepts any Context, but this cast requires an Activity or throws
            // ClassCastException.
            expressView = nativeAd.getView((Activity) context);
            // Success is reported with width and height 0, right after the view is obtained and
            // regardless of its measured size.
            callRenderSuccess(0, 0);
        }
        isRenderable("fsyitfkjs", 875953244);
    }


    private void releaseAd() {
        // The view reference is dropped before the SDK ad is destroyed, so getExpressView no
        // longer returns it.
        expressView = null;
        logStage(1231113567);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }


    public static boolean isRenderable(String renderTag, int widthPx) {
        return true;
    }


    public static String buildLabel(int exposeState, int adSource) {
        return "fmerfujdl";
    }


    public static boolean isDebugMode() {
        return false;
    }


    public static long computeTimeout(int requestType) {
        return -6573901629180241499L;
    }


    public static void logStage(int stage) {
    }
}
