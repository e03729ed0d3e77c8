package ads.sdk;

import android.app.Activity;

import app.model2.UserSession;

/**
 * Implementers must supply onLoaded, showAd, onReward and setMuted. refreshAd, showEasterEgg and
 * checkUpdate default to doing nothing, so a provider may leave them out.
 */
public interface AdProvider {

    @Deprecated
    void onLoaded(UserSession session);

    @Deprecated
    void showAd(Activity activity, String volumeSlot);

    /**
     * A reward was granted. The tree's type of the result (menu.MenuRepository.RewardResult) does not
     * exist anywhere and nothing calls this, so the result is passed as is.
     */
    void onReward(Object rewardState, String sceneKey);

    void setMuted(Activity activity, boolean mute);

    /** The home came (back) to the front: refresh its ads; force ignores the refresh interval. */
    default void refreshAd(Activity activity, boolean force) {
    }

    /** The debug page (a tap on the settings' version line). */
    default void showEasterEgg(Activity activity, boolean show) {
    }

    /** The version check (the page's JS 'checkUpdate'); manual: the user asked for it. */
    default void checkUpdate(Activity activity, boolean manual) {
    }
}
