package listener;

/**
 * Told by app.privacy.SplashManager how the splash ad goes: onSplashFinished when it has shown
 * (the ad position, the clicked position and the jump target), onTabChanged when it has closed
 * (SplashManager's finish code). The home, the launcher and the splash-ad cover listen; the home's
 * after-splash ad ends through onClosed or onError.
 */
public interface SplashAdListener {

    /**
     * Every method has an empty default, so a listener overrides only the calls it needs.
     */
    default void onSplashFinished(String pos, String clickedPos, String jump) {
    }

    default void onTabChanged(int code) {
    }

    /** The ad shown after the splash failed (whether it was clicked, the network). */
    default void onError(boolean isClick, String adPlat) {
    }

    /** The ad shown after the splash closed. */
    default void onClosed(boolean isClick) {
    }
}
