package app.jsbridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ads.facade.AdLoaderFacade;
import app.ad.feed.ActionRouter;
import app.jsbridge2.JsEventBridge;
import app.listener.SelectionListener;

/**
 * The page API that web pages reach as window.DRQFQ (JsEventBridge's calls). The host page, when
 * it is a SelectionListener, places the page's ad slots, runs the JavaScript answers and handles
 * the page's Back.
 */
public class WebJsBridge extends JsEventBridge {

    public WebJsBridge(Activity activity) {
        super(activity, listenerOf(activity));
    }

    public WebJsBridge(Fragment fragment) {
        super(fragment, listenerOf(fragment));
    }

    public WebJsBridge(Activity activity, Fragment fragment) {
        super(fragment, listenerOf(fragment));
    }

    /** The web tab that hosts the page: its activity and views serve the page's calls from now on. */
    public void setFragment(Fragment fragment) {
        fragmentRef = new java.lang.ref.WeakReference<>(fragment);
    }

    /**
     * Plays the video ad of the type for the code (the ad pages' video after their coin or gift
     * dialog); the page hears the outcome as openVideoAd, like the page's own video calls.
     */
    public void showVideoAdWithType(int adType, String adCode, String jsCallback) {
        runOnActivity(activity -> AdLoaderFacade.loadVideoByType(activity, adType, adCode, new ActionRouter() {
            @Override
            public void onResponse(boolean success, String id) {
                onAuthResponse(success, id);
            }

            @Override
            public void onVideoSkip() {
            }
        }));
    }

    private static SelectionListener listenerOf(Object host) {
        return host instanceof SelectionListener ? (SelectionListener) host : null;
    }
}
