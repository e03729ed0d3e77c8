package adcore;

/** A full-screen interaction ad (full-screen video shown as an interstitial). */
public interface FullScreenAdListener {

    interface AdCallback {
        /**
         * ecpm is the shown ad's price, as a string from the network.
         */
        void onAdShow(String ecpm);

        void onAdClicked();

        void onError(int code, String message);

        void onSkip();

        /**
         * onClose and onRewardVerify are optional; every other event must be implemented.
         */
        default void onClose(String codeId) {
        }

        default void onRewardVerify(String info) {
        }
    }

    void show(AdCallback callback);

    void show(AdCallback callback, boolean useCache);
}
