package app.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.feed.AppConfig;
import app.feed.MenuRepository;
import app.http.HttpRequest;
import app.model2.CheckinConfig;
import app.reward.core.R;
import app.sdk.home.dialog.RewardResultActivity;
import app.startup.ForestScanApp;
import backend.BackendServer;

/** The 7-day check-in page against the back-end stand-in, under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckInActivityTest {

    /** Before the Application starts: it reads its hosts from the server setting once. */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
        // The page's buttons pulse forever: frames wait for the clock (waitFor advances it).
        ShadowChoreographer.setPaused(true);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The check-in settings as the navigator fetches them (Home/GetCheckinSetting). */
    private static CheckinConfig fetchSettings() throws InterruptedException {
        AtomicReference<CheckinConfig> config = new AtomicReference<>();
        HttpRequest.getWithUrl(AppConfig.getDataV2Base(), "Home/GetCheckinSetting")
                .execute(new HttpRequest.ResponseCallback<CheckinConfig>(CheckinConfig.class) {
                    @Override
                    public void onSuccess(CheckinConfig data) {
                        config.set(data);
                    }
                });
        waitFor(() -> config.get() != null);
        assertNotNull(config.get());
        return config.get();
    }

    /** Day 1 is claimable; the normal check-in claims it on the server once and opens the reward popup. */
    @Test
    public void normalCheckInClaimsTodayAndShowsTheReward() throws Exception {
        ((MutableLiveData<CheckinConfig>) MenuRepository.getInstance().getCheckinConfig()).setValue(fetchSettings());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class)
                .putExtra("isLatestData", true);
        CheckInActivity page = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();

        assertEquals("可领1次", ((TextView) page.findViewById(R.id.tv_day1_state)).getText().toString());
        Button normal = page.findViewById(R.id.btn_normal);
        assertEquals("普通签到(10金币)", normal.getText().toString());

        normal.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent popup = shadowOf(page).getNextStartedActivity();
        assertNotNull(popup);
        assertEquals(RewardResultActivity.class.getName(), popup.getComponent().getClassName());
        // The server has today's check-in: nothing is left to claim.
        assertEquals(0, fetchSettings().getCheckinRemain());
    }
}
