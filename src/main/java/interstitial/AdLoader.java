package interstitial;

import android.app.Activity;

import ads.facade.AdLoaderFacade;

/**
 * The home's interstitial: loads and shows the interstitial ad of a code over the activity (or,
 * when openDirectly, opens the code's landing page), through the ad facade.
 */
public class AdLoader {
    /** The interaction type of an interstitial slot (as the ad loader's cache loader asks for it). */
    private static final int INTERSTITIAL = 1;
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String adCode, boolean openDirectly) {
        if (activity == null) {
            return;
        }
        AdLoaderFacade.loadInteractionAd(activity, INTERSTITIAL, adCode, openDirectly, null);
    }
}
