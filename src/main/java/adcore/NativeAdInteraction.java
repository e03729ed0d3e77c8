package adcore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

/** A self-rendered native (draw/feed) ad: the listener receives the network's ad object to bind. */
public interface NativeAdInteraction {

    /**
     * onAdShow hands over the network's ad object as T. The listener casts it to the type it
     * binds, so a wrong type fails at that cast.
     */
    interface NativeAdListener {
        <T> void onAdShow(T ad);

        void onAdClicked();

        void onError(int code, String message);
    }

    void setAdListener(NativeAdListener listener);

    /** Binds the ad to the app's own layout: clicks on the given views go to the network. */
    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    List<View> dislikeViews, TTNativeAd.AdInteractionListener listener,
                                    IMediationViewBinder binder);

    /**
     * Releases the network ad; the views bound to it get no more events.
     */
    void destroy();
}
