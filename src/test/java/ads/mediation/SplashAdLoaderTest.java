package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.EasterEggManager;
import backend.BackendServer;

/**
 * The launcher's splash request (SplashAdLoader.fetchSplash): without an ad config no network has a
 * splash for the code, so the loader tries the open-ad splash as well, reports the error, opens no
 * splash screen, and leaves the rest to the launcher (its timeout is cancelled).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {

    /** The screen the splash would open. */
    public static class Target extends Activity {
    }

    /**
     * Without an ad config, no network has a splash for the "splash" code, so the request can only
     * fail.
     */
    @Test
    public void withoutAnAdTheSplashReportsTheErrorAndOpensNothing() {
        BackendServer.start();
        SdkBootstrap.initSdk(RuntimeEnvironment.getApplication(), new EasterEggManager.Builder().build());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        SplashAdLoader loader = new SplashAdLoader();
        loader.setTargetActivity(Target.class);
        loader.setListener(new SplashAdLoader.SplashHelperListener() {
            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onShown(boolean isOpenAd) {
                events.add("shown");
            }

            @Override
            public void onError(String errorMessage) {
                events.add("error");
            }
        });

        // 3000 ms is the splash timeout. The idleFor further down passes it, so a timer still
        // pending would have run by then.
        loader.fetchSplash(host, "splash", 3000);
        // Runs the posted callbacks without advancing the clock, so the error has to arrive before
        // any timeout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), events);
        // The Target screen was never started from the host.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The error hands the splash back to the launcher: the timeout that would end it is
        // cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(List.of("error"), events);
        // The loader is not marked finished, so ending the splash stays with the launcher.
        assertFalse(SplashAdLoader.isFinished(loader));
    }
}
