package listener;

/**
 * Told by app.privacy.SplashManager how the splash ad goes: onSplashFinished when it has shown
 * (the ad position, the clicked position and the jump target), onTabChanged when it has closed
 * (SplashManager's finish code). The home, the launcher and the splash-ad cover listen.
 */
public interface SplashAdListener {

    default void onSplashFinished(String pos, String clickedPos, String jump) {
    }

    default void onTabChanged(int code) {
    }
}
