package ads;

/** The banner ad in a web page's slot (ad.overlay.InterstitialAdView). */
public final class BannerAd {

    private BannerAd() {
    }

    public interface BannerAdListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onError(int code, String message);

        /**
         * InterstitialAdView calls this right before onAdShow, not when loading ends.
         */
        void onAdLoaded();

        default void onAdDismiss() {
        }
    }
}
