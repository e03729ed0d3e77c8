package app.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;

import app.feed.AppConfig;
import app.feed.MenuRepository;
import app.http.HttpRequest;
import app.model2.CheckinConfig;
import app.reward.core.R;
import app.sdk.home.dialog.RewardResultActivity;
import app.startup.ForestScanApp;
import backend.BackendServer;
import backend.RewardsEndpoints;
import vch.qqf.common.QfqStatistics;

/** The 7-day check-in page against the back-end stand-in, under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckInActivityTest {

    /**
     * Static, so it counts across the class's tests. Test n advances the reset clock n minutes,
     * for example 1, 2, 3, so each test starts a minute after the last.
     */
    private static int testsRun;

    /**
     * JUnit makes a new instance per test, so this is null until openPage runs.
     */
    private ActivityController<CheckInActivity> controller;

    /** Before the Application starts: it reads its hosts from the server setting once. */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * A new account with today unclaimed. The red packet's tap throttle keeps its last time in a
     * static map, on the clock each test starts again: each test starts a minute after the last.
     */
    @Before
    public void newDay() {
        // The page's buttons pulse forever: frames wait for the clock (each test resets this).
        ShadowChoreographer.setPaused(true);
        // Back to a new account, so every test starts with one check-in left today.
        RewardsEndpoints.reset();
        // Pre-increment: the first test advances 1 minute, not 0.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++testsRun));
    }

    /** A page left open would keep observing the shared check-in config. */
    @After
    public void closePage() {
        if (controller != null) {
            // Pause, stop and destroy in order run the page's teardown callbacks.
            controller.pause().stop().destroy();
        }
    }

    /** The check-in settings as the navigator fetches them (Home/GetCheckinSetting). */
    static CheckinConfig fetchSettings() throws InterruptedException {
        // The callback may run off the test thread; AtomicReference makes its value visible to the
        // poll.
        AtomicReference<CheckinConfig> config = new AtomicReference<>();
        HttpRequest.getWithUrl(AppConfig.getDataV2Base(), "Home/GetCheckinSetting")
                .execute(new HttpRequest.ResponseCallback<CheckinConfig>(CheckinConfig.class) {
                    @Override
                    public void onSuccess(CheckinConfig data) {
                        config.set(data);
                    }
                });
        // Polls every 20 ms until the settings arrive.
        waitFor(Duration.ofMillis(20), () -> config.get() != null);
        // Fails here if no settings came, instead of returning null.
        assertNotNull(config.get());
        return config.get();
    }

    /** The page as UserNavigator opens it, over the settings it has just fetched. */
    private CheckInActivity openPage(CheckinConfig config) {
        ((MutableLiveData<CheckinConfig>) MenuRepository.getInstance().getCheckinConfig()).setValue(config);
        // The extra is set as UserNavigator sets it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class)
                .putExtra("isLatestData", true);
        // setup runs create through resume, so the page first reads the config set just above.
        controller = Robolectric.buildActivity(CheckInActivity.class, intent).setup();
        return controller.get();
    }

    /** Day 1 is claimable; the normal check-in claims it on the server once and opens the reward popup. */
    @Test
    public void normalCheckInClaimsTodayAndShowsTheReward() throws Exception {
        CheckInActivity page = openPage(fetchSettings());

        // Exact texts the page shows for the fetched settings.
        assertEquals("可领1次", ((TextView) page.findViewById(R.id.tv_day1_state)).getText().toString());
        Button normal = page.findViewById(R.id.btn_normal);
        assertEquals("普通签到(10金币)", normal.getText().toString());

        normal.performClick();
        // The claim goes to the server first and the popup opens only on its answer. peek leaves
        // the intent for the get below.
        waitFor(Duration.ofMillis(20), () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent popup = shadowOf(page).getNextStartedActivity();
        assertNotNull(popup);
        assertEquals(RewardResultActivity.class.getName(), popup.getComponent().getClassName());
        // The server has today's check-in: nothing is left to claim.
        assertEquals(0, fetchSettings().getCheckinRemain());
    }

    /**
     * The red packet opens the "reward arriving" overlay with tomorrow's coins, then asks for the
     * check-in video 2 s later. No video loads here (see the README's ads notes): the page closes
     * and today stays unclaimed.
     */
    @Test
    public void redPacketWithoutARewardedVideoClaimsNothing() throws Exception {
        CheckInActivity page = openPage(fetchSettings());

        page.findViewById(R.id.btn_red_packet).performClick();
        // The overlay opens at once on the tap, before the 2 s delay.
        Intent overlay = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoRewardActivity.class.getName(), overlay.getComponent().getClassName());
        // 20 is the top prize, twice the normal check-in's 10 coins.
        assertEquals("最高20金币", overlay.getStringExtra("data"));

        // Runs the delayed video request; with no video the page closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(page.isFinishing());
        // Nothing follows the overlay.
        assertNull(shadowOf(page).getNextStartedActivity());
        // 1 left: today is still claimable.
        assertEquals(1, fetchSettings().getCheckinRemain());
    }

    /**
     * The reward callback hands the video's code id on (submitAdCheckIn): the red-packet check-in
     * (type 1) claims today at twice the day's coins and opens the reward popup.
     */
    @Test
    public void redPacketRewardClaimsTodayAsTheAdCheckIn() throws Exception {
        CheckInActivity page = openPage(fetchSettings());

        // Calls what the reward callback calls, with a video code id.
        CheckInActivity.submitAdCheckIn(page, "checkin-rp-video-1");
        waitFor(Duration.ofMillis(20), () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent popup = shadowOf(page).getNextStartedActivity();
        assertEquals(RewardResultActivity.class.getName(), popup.getComponent().getClassName());
        // 20 = 2 × the day's 10 coins.
        assertEquals("20", new JSONObject(popup.getStringExtra("ext_popwindow_model")).getString("rewardCount"));
        assertTrue(page.isFinishing());
        assertEquals(0, fetchSettings().getCheckinRemain());
        // 20 and not 30: only this claim was made, since each test starts a new account.
        assertEquals(20, MenuRepository.getInstance().getCoinBalance());
    }

    /**
     * After a normal check-in the popup offers "奖励翻倍"; its tap brings the page to the doubling
     * video (the page reports the tap). No video loads here: the page closes, the day's coins
     * stay single.
     */
    @Test
    public void doublingTapAsksForTheVideoAndWithoutItDoublesNothing() throws Exception {
        List<String> events = new ArrayList<>();
        // Collects each event's checkin_event value, so the tap report can be checked.
        QfqStatistics.init((key, params) -> events.add(params.optString("checkin_event")));
        CheckInActivity page = openPage(fetchSettings());
        page.findViewById(R.id.btn_normal).performClick();
        waitFor(Duration.ofMillis(20), () -> shadowOf(page).peekNextStartedActivity() != null);

        RewardResultActivity popup = Robolectric.buildActivity(RewardResultActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("奖励翻倍", ((TextView) popup.findViewById(app.sdk.home.R.id.tv_positive_text)).getText().toString());
        popup.findViewById(app.sdk.home.R.id.btn_positive).performClick();

        assertTrue(events.contains("普通签到-翻倍奖励点击"));
        assertTrue(page.isFinishing());
        // 10, not 20: without the video nothing is doubled.
        assertEquals(10, MenuRepository.getInstance().getCoinBalance());
    }

    /** When the settings ask for it, the page opens the red packet by itself 5 s after it shows. */
    @Test
    public void autoCheckInOpensTheRedPacketAfterFiveSeconds() throws Exception {
        Gson gson = new Gson();
        // Round-trips through Gson to change one field. The name "isautocheckin" must match
        // CheckinConfig's serialized name, or the flag is silently dropped.
        JsonObject settings = gson.toJsonTree(fetchSettings()).getAsJsonObject();
        settings.addProperty("isautocheckin", true);
        CheckInActivity page = openPage(gson.fromJson(settings, CheckinConfig.class));

        // At 4.9 s nothing has opened yet; the 100 ms after bring it to exactly 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(page).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent overlay = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoRewardActivity.class.getName(), overlay.getComponent().getClassName());
    }

    /**
     * The red packet screen (CheckinRewardActivity, "拍照领红包" on the identify grid) shows the
     * top prize and opens the check-in video by itself after 1.5 s; no video loads here, so it
     * closes and today stays unclaimed.
     */
    @Test
    public void redPacketScreenWithoutARewardedVideoClaimsNothing() throws Exception {
        ((MutableLiveData<CheckinConfig>) MenuRepository.getInstance().getCheckinConfig()).setValue(fetchSettings());
        // Built after the config is set, so the screen reads it on create.
        ActivityController<CheckinRewardActivity> packet = Robolectric.buildActivity(CheckinRewardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckinRewardActivity.class)).setup();

        assertEquals("最高20金币", ((TextView) packet.get().findViewById(app.home2.R.id.tv_content)).getText().toString());
        // At 1.5 s the screen asks for the video itself; with none it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(packet.get().isFinishing());
        assertEquals(1, fetchSettings().getCheckinRemain());
        // Torn down here, since @After tears down only the check-in page's controller.
        packet.pause().stop().destroy();
    }
}
