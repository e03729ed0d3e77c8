/*
 * Presents an interstitial ad by reusing the full-screen video adapter's show flow, with a fixed
 * ad type of 3 and slot type of 2. Calling setListener starts display at once. The callback it
 * passes on forwards close, show, click and error events to the interstitial listener and drops
 * skip events.
 */
package app.ads;

import android.app.Activity;

import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import codec.StringDecoder;

import adcore.FullScreenAdListener;
import adcore.InterstitialPresenter;

/**
 * 插屏广告加载类.
 */
public class InterstitialAdapter2 extends FullScreenVideoAdapter implements InterstitialPresenter {

    public InterstitialAdapter2(AdSlot3 activityActivityTmp, AdSlot2 callback,
                                Activity activity) {
        // The fourth superclass argument is fixed at false for interstitials.
        super(activityActivityTmp, callback, activity, false);
    }

    /**
     * This does more than store the listener: it calls show right away. Each forwarded event
     * checks the listener for null, so a null listener still lets the ad display, with its events
     * ignored.
     */
    @Override
    public void setListener(final InterstitialAdListener listener) {
        // 内部复用 FullScreenVideoAdapter#show 逻辑
        show(new FullScreenAdListener.AdCallback() {
            @Override
            public void onClose(String msg) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onAdShow(String msg) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            // Skip has no interstitial counterpart, so it is dropped.
            @Override
            public void onSkip() {
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
    }

    @Override
    public int getAdType() {
        return 3;
    }

    @Override
    public int getSlotType() {
        return 2;
    }

    @Override
    public String getScene() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
