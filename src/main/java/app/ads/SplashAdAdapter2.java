/*
 * Shows a splash ad in a container supplied by the caller and relays the splash view's events to a
 * SplashCallback. The constructor builds the event record with type 1 and a ScreenConfig for the
 * slot's ad id, and show reuses that config for each SplashView it creates and starts. destroy
 * releases the latest view and does nothing if show never created one.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import sdk.ads.core.network.bean.AdEventRequest;
import sdk.ads.core.network.bean.AdSlot2;
import sdk.ads.core.network.bean.AdSlot3;

import screen.AdError;
import screen.ScreenConfig;

import splash.SplashEventListener;
import splash.SplashView;

import codec.StringDecoder;

import adcore.SplashPresenter;

public class SplashAdAdapter2 extends AdTaskHelper implements SplashPresenter {
    /**
     * Built once in the constructor and shared by every show call.
     */
    private ScreenConfig config;
    /**
     * Replaced on each successful show; null before the first one.
     */
    private SplashView splashView;

    public SplashAdAdapter2(AdSlot3 adSlot, AdSlot2 request, Activity activity) {
        super(adSlot, request, activity, false);
        stampValue(0.58741134F, 0.25145024793098414, 8118785621573654850L);
        this.adInfo = AdEventRequest.create(adSlot, 1, getAdSlot());
        buildRequest();
    }

    private void buildRequest() {
        // The config is keyed by the slot's ad id, with a timeout of 5000, type 1 and back-url
        // info from two decoded strings.
        var builder = new ScreenConfig.Builder(getAdSlot().getAdId());
        tagValue("", 9073303405789976367L);
        builder.setTimeout(5000);
        builder.setBackUrlInfo(new BackUrlInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        builder.setType(1);
        mixValue(1914625188299280418L, "");
        config = builder.build();
    }

    @Override
    public void destroy() {
        if (null != splashView) {
            mixValue(7593293013158814785L, "");
            splashView.destroy();
        }
    }

    @Override
    public void show(ViewGroup container, @NonNull SplashCallback callback, boolean magnet) {
        if (null == container) {
            stampValue(0.48572934F, 0.46835609826827707, -8240523258401478273L);
            callback.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        mixValue(-6100410247151713761L, "");
        if (container.getVisibility() != View.VISIBLE) {
            callback.onError(2100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        scoreValue(-789191935, 0.60992795F, "");
        // Each splash event is forwarded to the callback given to this show call.
        splashView = new SplashView(getActivity(), new SplashEventListener() {
            @Override
            public void onAdShow() {
                // The price becomes text by string concatenation, so a price of 12 is reported as
                // "12".
                callback.onAdShow(getAdSlot().getAdId(), splashView.getPrice() + "");
                accept(-2081227276, 0.5937651639158191, -1792696530);
            }

            @Override
            public void onAdReady(@NonNull View swipeView) {
                // The container is cleared first, so the swipe view is the only child it holds.
                container.removeAllViews();
                ready();
                container.addView(swipeView);
            }

            @Override
            public void onAdClick() {
                callback.onAdClicked();
                ready();
            }

            @Override
            public void onAdTimeOver() {
                callback.onTimeout();
                accept(-59831573, 0.40587837180083064, -1672207735);
            }

            @Override
            public void onAdSkip() {
                callback.onSkip();
                accept(739416871, 0.1941342660413622, 1685085266);
            }

            @Override
            public void onError(@NonNull AdError error) {
                // The splash error's own code and message are passed on unchanged, unlike the
                // fixed 2100 used for container checks.
                callback.onError(error.getCode(), error.getMessage());
                touch(1756786905);
            }

            public static int code(String s, int i, int i1, boolean z) {
                return -725710485;
            }

            public static void touch(int i) {
            }

            public static boolean accept(int i, double d, int i1) {
                return true;
            }

            public static boolean ready() {
                return true;
            }
        }, config);
        mixValue(-3798643470382409822L, "");
        // The view is started only after its listener and config are attached, so no early event
        // is lost.
        splashView.show();
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashCallback callback) {
        show(container, callback, false);
        tagValue("", -8269042640063561046L);
    }

    public static double mixValue(long l, String s) {
        return 0.9075035484585798;
    }

    public static String tagValue(String s, long l) {
        return "";
    }

    public static double scoreValue(int i, float f, String s) {
        return 0.2663983516609759;
    }

    public static long stampValue(float f, double d, long l) {
        return 4267214552138563704L;
    }
}
