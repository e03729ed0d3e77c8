package adcore;

/** A self-rendered native (draw/feed) ad: the listener receives the network's ad object to bind. */
public interface NativeAdInteraction {

    interface NativeAdListener {
        <T> void onAdShow(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }

    void setAdListener(NativeAdListener listener);

    void destroy();
}
