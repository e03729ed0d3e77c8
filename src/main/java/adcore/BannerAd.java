package adcore;

import android.view.ViewGroup;

/** A banner (express) ad shown in a container. */
public interface BannerAd {

    /**
     * Only onAdShow and onError must be implemented; the rest do nothing by default.
     */
    interface BannerAdListener {
        void onAdShow();

        void onError(int code, String message);

        default void onAdClicked() {
        }

        default void onAdClose() {
        }

        /** The network ended the ad itself (e.g. a dislike it enforces). */
        default void onAdDismiss() {
        }

        /** The same end, under the name app.ui.tabs.BannerAdView hears it. */
        default void onAdFinished() {
        }
    }

    /**
     * Renders into the container; destroy releases the ad.
     */
    void show(ViewGroup container, BannerAdListener listener);

    void destroy();
}
