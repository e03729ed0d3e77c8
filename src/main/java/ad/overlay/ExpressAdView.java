package ad.overlay;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import ads.AdCallbacks;
import app.product.Product;
import app.reward.DialogConfig;
import callback.AdCallback;
import sdk.core.AccountManager;
import sdk.core.AdPlatform;

/**
 * The feed ad a web page places in its slot: once on screen it asks the ad service for a feed ad
 * of the product's ad code, shown inside this view, and reports through the listener.
 */
public class ExpressAdView extends FrameLayout {
    private final Product product;
    private AdCallbacks.AdInteractionListener listener;
    /**
     * Set on the first attach, even when that attempt fails, so detaching and attaching again
     * never asks for a second ad.
     */
    private boolean requested;

    public ExpressAdView(Context context, Product product) {
        super(context);
        this.product = product;
    }

    public void setListen(AdCallbacks.AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (requested) {
            return;
        }
        requested = true;
        AdPlatform ads = AccountManager.getAdPlatform();
        // DialogConfig needs an Activity. A view made with any other context, or with no ad
        // service, reports -1 at once and is not retried.
        if (ads == null || !(getContext() instanceof Activity)) {
            if (listener != null) {
                listener.onError(-1, "no ad service");
            }
            return;
        }
        // The listener is read when each event arrives, so one set by setListen after attaching
        // still hears later events. With none set, events are dropped.
        ads.loadFeed(new DialogConfig((Activity) getContext(), this).setTitle(product.adCode),
                new AdCallback.ListenerCallback() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                });
    }
}
