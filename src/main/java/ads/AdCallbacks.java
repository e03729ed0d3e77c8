package ads;

/** Listeners of the ad slot views that web pages place (ad.overlay). */
public final class AdCallbacks {

    /**
     * Only holds listener types; never instantiated.
     */
    private AdCallbacks() {
    }

    /** A feed ad in a page's slot. */
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String msg);
    }
}
