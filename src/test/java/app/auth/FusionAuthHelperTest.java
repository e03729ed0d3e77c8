package app.auth;

import static testing.Waits.waitFor;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.startup.ForestScanApp;
import backend.BackendServer;

/** One-tap phone auth as FusionAuthHelper.startAuth runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class FusionAuthHelperTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Test
    public void withoutASessionTheCallerHearsAnError() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger errors = new AtomicInteger();
        // The back end hands out no auth session (no token, no app key).
        FusionAuthHelper.startAuth(activity, "scene", new AuthCallback() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onError(String errorMsg) {
                errors.incrementAndGet();
            }

            @Override
            public boolean shouldRetry() {
                return false;
            }

            @Override
            public boolean onCancel() {
                return false;
            }
        });
        waitFor(() -> errors.get() == 1);
    }
}
