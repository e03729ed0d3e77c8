package adcore;

import android.view.ViewGroup;

/** A banner (express) ad shown in a container. */
public interface BannerAd {

    interface BannerAdListener {
        void onAdShow();

        void onError(int code, String message);

        default void onAdClicked() {
        }

        default void onAdClose() {
        }
    }

    void show(ViewGroup container, BannerAdListener listener);

    void destroy();
}
