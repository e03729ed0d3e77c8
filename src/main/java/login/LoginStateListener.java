package login;

import java.lang.ref.WeakReference;

import app.analytics.ResultListener;
import app.splash.SplashActivity;

/**
 * The launcher's listener on SdkManager's start-up (init and login) result: hands it to the
 * launcher, which then shows the splash ad or the login error.
 */
public class LoginStateListener implements ResultListener {

    /**
     * Weak, so a start-up result still pending does not keep a closed splash screen alive.
     */
    private final WeakReference<SplashActivity> activityRef;

    public LoginStateListener(SplashActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResult(boolean enable) {
        SplashActivity activity = activityRef.get();
        // A result that arrives after the splash screen is gone or finishing is dropped.
        if (activity != null && !activity.isFinishing()) {
            activity.onSplashResult(enable);
        }
    }

    @Override
    public void onMessage(String message) {
    }
}
