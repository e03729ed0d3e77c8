package app.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import app.home2.HomeActivity;
import app.scanner.identify.module.identify.entry.JumpActivity;

/**
 * The launcher (MAIN/LAUNCHER): privacy consent first, then the start-up result and the splash
 * ad, then the home screen. It closes itself when the splash ad has closed.
 */
public class LauncherActivity extends SplashActivity {

    /**
     * Set once, so a second load result opens neither the home nor the jump page again.
     */
    private boolean homeStarted;

    @Override
    public void onSplashReady() {
    }

    /** Consent was given after the privacy page: the splash starts now. */
    @Override
    public void onPrepared() {
        startSplash(false);
    }

    /**
     * Once the start-up went through, the home opens behind the splash ad; a widget or shortcut
     * entry that LaunchActivity forwarded (source, dataBundle, shortcutId) then opens its page over
     * the home through JumpActivity.
     */
    @Override
    public void onLoadResult(boolean loadResult) {
        if (loadResult && !homeStarted) {
            homeStarted = true;
            // The home starts first, so the jump page opens over it and Back from that page lands
            // on the home.
            startActivity(new Intent(this, HomeActivity.class));
            if (JumpActivity.findPage(getIntent()) != null) {
                // The launcher intent's extras are copied, so JumpActivity's findPage sees the
                // same source and ids.
                startActivity(new Intent(this, JumpActivity.class).putExtras(getIntent()));
            }
        }
    }

    @Override
    public int getRequestedOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
