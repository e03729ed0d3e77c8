package adcore;

import android.view.ViewGroup;

/** A feed (recommend) ad rendered by the network into a container. */
public interface AdCallbacks {

    /**
     * Only onAdShow and onError must be implemented; clicks and closes are ignored by default.
     */
    interface AdInteractionListener {
        void onAdShow();

        void onError(int code, String message);

        default void onAdClicked() {
        }

        default void onAdClose() {
        }
    }

    void show(ViewGroup container, AdInteractionListener listener);

    void show(ViewGroup container, AdInteractionListener listener, boolean useCache);

    void destroy();
}
