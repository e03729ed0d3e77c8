package adcore;

import sdk.ads.core.network.bean.AdCacheInfo;

/**
 * A mixed video ad: two ad codes are loaded, the better priced one is shown, and the close reports
 * which code was really shown.
 */
public interface MediationLoader {

    interface LoadListener {
        /**
         * onAdShow gives the shown code, and the close's info names the code that was really
         * shown.
         */
        void onAdShow(String codeId);

        void onError(int code, String message);

        void onAdClose(AdCacheInfo info);

        default void onClick() {
        }

        default void onSkippedVideo() {
        }
    }

    void load(LoadListener listener);

    void load(LoadListener listener, boolean isPreAd);
}
