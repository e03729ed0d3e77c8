package adcore;

import android.view.ViewGroup;

/** A splash ad shown in a container. */
public interface SplashPresenter {

    interface SplashCallback {
        /**
         * codeId and platform name the code and network that showed the splash.
         */
        void onAdShow(String codeId, String platform);

        void onAdClicked();

        void onAdClose();

        void onError(int code, String message);

        void onSkip();

        void onTimeout();
    }

    void showSplash(ViewGroup container, SplashCallback callback);

    /**
     * Same as showSplash, plus the useCache choice.
     */
    void show(ViewGroup container, SplashCallback callback, boolean useCache);

    void destroy();
}
