package app.reward.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.reward.ui.CheckInActivityTest.fetchSettings;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import app.feed.MenuRepository;
import app.home2.BaseHomeActivity;
import app.home2.HomeActivity;
import app.home2.R;
import app.model2.CheckinConfig;
import app.startup.ForestScanApp;
import backend.BackendServer;

/**
 * The newcomer gift, started for result over the home as the check-in navigator starts it, and the
 * home's handling of its result. (The navigator's request acts only when the ad config's signature
 * checks, whose digest name is a hidden string, so the test starts the gift with its intent.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class NewcomerRewardActivityTest {

    @BeforeClass
    public static void startServer() {
        // The server must run before the Application starts. Frames are paused so the looping
        // animations do not run forever.
        BackendServer.start();
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The check-in settings the navigator fetched, held where it keeps them, and the home that
     * the navigator starts the gift from.
     */
    private static HomeActivity home() throws InterruptedException {
        ((MutableLiveData<CheckinConfig>) MenuRepository.getInstance().getCheckinConfig()).setValue(fetchSettings());
        // Cleared so the claim test can wait for the home to set the flag after the result.
        MenuRepository.getInstance().flagLiveData.setValue(null);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The gift as UserNavigator.requestFeed starts it for result over the home. */
    private static ShadowActivity.IntentForResult openGift(Activity home) {
        Intent intent = new Intent(home, NewcomerRewardActivity.class);
        intent.addFlags(65536);
        // Started for result with REQUEST_CODE_REWARD, the code the home's result handling
        // matches.
        home.startActivityForResult(intent, BaseHomeActivity.REQUEST_CODE_REWARD);
        // The shadow records the start instead of launching it; the test builds the gift from this
        // intent.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static void handResult(HomeActivity home, ShadowActivity.IntentForResult opened, Activity gift) {
        // The gift must have set its result and closed before the result is handed back.
        assertTrue(gift.isFinishing());
        // Drains earlier starts, so the next read sees only what the result causes.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home started before: the splash, the gift itself
        }
        // Robolectric does not carry results between activities; this hands over the gift's code
        // and data.
        shadowOf(home).receiveResult(opened.intent, shadowOf(gift).getResultCode(), shadowOf(gift).getResultIntent());
    }

    /**
     * Claiming returns the amount and unit; the home shows them on the arriving overlay and asks
     * for the reward video, and with no video (no ad here) it claims nothing on the server.
     */
    @Test
    public void claimReturnsTheGiftAndTheHomeClaimsItOnlyAfterTheVideo() throws Exception {
        HomeActivity home = home();
        ShadowActivity.IntentForResult opened = openGift(home);
        NewcomerRewardActivity gift = Robolectric.buildActivity(NewcomerRewardActivity.class, opened.intent).setup().get();
        // 300 coins, from the fetched settings.
        assertEquals("300金币", ((TextView) gift.findViewById(R.id.tv_content)).getText().toString());

        gift.findViewById(R.id.ll_action).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gift).getResultCode());
        // Delta 0: the count must be exactly 300.
        assertEquals(300f, shadowOf(gift).getResultIntent().getFloatExtra("count", 0), 0);
        assertEquals("金币", shadowOf(gift).getResultIntent().getStringExtra("unit"));

        handResult(home, opened, gift);
        Intent overlay = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoRewardActivity.class.getName(), overlay.getComponent().getClassName());
        // The home shows the float count as is, so 300 becomes "+300.0".
        assertEquals("+300.0金币", overlay.getStringExtra("data"));
        // The home sets the flag asynchronously.
        waitFor(Duration.ofMillis(20), () -> MenuRepository.getInstance().flagLiveData.getValue() != null);
        assertEquals(Boolean.TRUE, MenuRepository.getInstance().flagLiveData.getValue());
        assertEquals(1, fetchSettings().getFirstStatus());
    }

    /**
     * The countdown (5 s in the settings) claims by itself; the close button rejects, and the home
     * then opens nothing and releases its waiters.
     */
    @Test
    public void countdownClaimsByItselfAndCloseRejects() throws Exception {
        HomeActivity home = home();
        NewcomerRewardActivity waiting = Robolectric.buildActivity(NewcomerRewardActivity.class, openGift(home).intent).setup().get();
        // The label counts down from 5 s; after 4 s it reads 1 s.
        assertEquals("领 取 奖 励(5s)", ((TextView) waiting.findViewById(R.id.tv_action)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("领 取 奖 励(1s)", ((TextView) waiting.findViewById(R.id.tv_action)).getText().toString());
        // The last second claims by itself and closes the gift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waiting.isFinishing());
        // The automatic claim returns the same 300 as a tap.
        assertEquals(300f, shadowOf(waiting).getResultIntent().getFloatExtra("count", 0), 0);

        // A second gift over the same home; the first one's result is never handed back.
        ShadowActivity.IntentForResult opened = openGift(home);
        NewcomerRewardActivity gift = Robolectric.buildActivity(NewcomerRewardActivity.class, opened.intent).setup().get();
        gift.findViewById(R.id.iv_close).performClick();
        // Closing sets "reject" to true in the result.
        assertTrue(shadowOf(gift).getResultIntent().getBooleanExtra("reject", false));
        handResult(home, opened, gift);
        // After a reject the home starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        // TRUE: the waiters are released, as after a claim.
        assertEquals(Boolean.TRUE, MenuRepository.getInstance().flagLiveData.getValue());
    }
}
