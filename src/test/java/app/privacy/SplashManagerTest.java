package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.debug.DebugInfoActivity;
import backend.BackendServer;
import listener.SplashAdListener;

/**
 * The splash ad: SplashManager opens the full-screen splash cover, which loads the ad; when the ad
 * has closed (or there was none) every listener hears it once and the cover closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    static {
        // Started when the class loads, before any activity in a test needs it.
        BackendServer.start();
    }

    @Test
    public void theCoverShowsTheSplashAdAndClosesWhenItEnds() {
        List<Integer> finished = new ArrayList<>();
        // Added before show, so it hears the single finish the test counts.
        SplashManager.getInstance().addListener(new SplashAdListener() {
            @Override
            public void onTabChanged(int code) {
                finished.add(code);
            }
        });
        Activity page = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        SplashManager.show(page, "splash");

        Intent cover = shadowOf(page).getNextStartedActivity();
        assertEquals(app.sdk.home.privacy.SplashActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("splash", cover.getStringExtra("splash_code"));
        Activity splash = Robolectric.buildActivity(app.sdk.home.privacy.SplashActivity.class, cover).setup().get();

        // Idles one second past the load timeout, converted from ms to whole seconds. For example,
        // a 3500 ms timeout gives 3 + 1 = 4 s, which is past it despite the truncation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SplashManager.getInstance().getLoadSplashTimeout() / 1000 + 1));
        assertEquals(1, finished.size());
        // No ad loads here, so either a closed or an error finish is accepted.
        assertTrue(finished.get(0) == SplashManager.FINISH_CLOSED || finished.get(0) == SplashManager.FINISH_ERROR);
        assertTrue(splash.isFinishing());

        // Once ended, a screen that waits for the splash hears it at once, and only once.
        SplashManager.showDefault(page);
        // Still 1: the listener that already heard the end is not told again.
        assertEquals(1, finished.size());
    }
}
