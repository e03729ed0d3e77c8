package adcore;

/** An interstitial ad: setting its listener shows it. */
public interface InterstitialPresenter {

    interface InterstitialAdListener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String message);
    }

    /**
     * Setting the listener shows the ad, so set it only when the ad should appear.
     */
    void setListener(InterstitialAdListener listener);
}
