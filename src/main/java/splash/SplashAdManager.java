package splash;

import android.app.Activity;

import app.privacy.SplashManager;
import listener.SplashAdListener;

/**
 * Shows the app-open splash ad over a running screen (the splash cover of app.privacy.SplashManager)
 * and tells the caller once it has ended: shown when it closed normally, with SplashManager's finish code.
 */
public class SplashAdManager {
    private static final String SPLASH_POSITION = "splash";
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /** The end of the splash ad: whether it showed and closed, the finish code, a message. */
    public interface ShowListener {
        void onFinish(boolean shown, int code, String message);
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is added before the splash is shown, so a quick finish is not missed.
     */
    public void show(Activity activity, ShowListener listener) {
        SplashManager.getInstance().addListener(new SplashAdListener() {
            @Override
            public void onTabChanged(int code) {
                if (listener != null) {
                    // Only FINISH_CLOSED counts as shown; every other code is passed on with shown
                    // false. The message is always empty.
                    listener.onFinish(code == SplashManager.FINISH_CLOSED, code, "");
                }
            }
        });
        SplashManager.show(activity, SPLASH_POSITION);
    }
}
