package app.newcomer.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import adsdk.init.AdManager2Test;
import app.checkin.dialog.RewardResultV1Dialog;
import app.feed.MenuRepository;
import app.feed.UserInfo;
import app.client.checkin.popup.CheckInPopupScheduler;
import app.sdk.newcomer.ui.RewardResultDialog;
import app.sdk.newcomer.R;
import app.startup.ForestScanApp;
import backend.BackendServer;
import backend.RewardsEndpoints;
import model.CheckInState;
import vch.qqf.common.utils.QfqStringUtil;
import testing.SignedInUser;

/** The newcomer cash reward (SDK flavour) against the back-end stand-in, under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class NewcomerRewardActivity2Test {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The member signed in here stays with this test. */
    @Rule
    public final SignedInUser signedInUser = new SignedInUser();

    /**
     * The newcomer state as the scheduler caches it from its config fetch, then the page as its
     * handleConfig starts it for a new user. (The fetch's path is a hidden string: it posts to the
     * API root, where the SDK login answers, so the state is put where the fetch keeps it.)
     */
    private static NewcomerRewardActivity2 openForNewUser(String state) throws Exception {
        CheckInDialogTest.cacheState(QfqStringUtil.fromJson(state, CheckInState.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewcomerRewardActivity2.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return Robolectric.buildActivity(NewcomerRewardActivity2.class, intent).setup().get();
    }

    private static Intent nextStarted(Activity activity, Class<?> target) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Behind a video, the claim waits for the reward-ad callback: with no ad the page closes and
     * nothing is claimed. Where the config says to claim directly, the server grants it once (the
     * account's coins, which the app's balance reads) and the result dialog counts down to its
     * close button; a second claim is refused.
     */
    @Test
    public void claimsOnlyAfterTheVideoOrDirectlyOnceAndTheResultCountsDown() throws Exception {
        RewardsEndpoints.reset();
        // a signed-in member claims (the app's requests name them)
        UserInfo member = new UserInfo();
        member.userId = "newcomer-" + System.nanoTime();
        MenuRepository.getInstance().setUserInfo(member);
        // The ad SDK started with the server's ad config, so the page asks for its video.
        AdManager2Test.startWithServerConfig(new JSONObject().put("switchTo", 0).put("platform", new JSONArray()).put("position", new JSONArray()));
        // The pages opened from a restored home (the scheduler's entry type 2, which starts only for a
        // signed-in member): a direct claim opens the SDK's result dialog; its default entry, the V1 dialog.
        ActivityController<Activity> restored = Robolectric.buildActivity(Activity.class).setup();
        CheckInPopupScheduler.getInstance().onActivityRestored(restored.get());
        NewcomerRewardActivity2 direct;
        Intent[] result = new Intent[1];
        try {
            NewcomerRewardActivity2 withVideo = openForNewUser("{\"newUser\":true,\"amount\":3000,\"adIndex\":1}");
            assertEquals(View.VISIBLE, withVideo.findViewById(R.id.iv_countdown_video).getVisibility());
            withVideo.findViewById(R.id.ll_countdown).performClick();
            Intent overlay = shadowOf(withVideo).getNextStartedActivity();
            assertEquals(RewardVideoActivity.class.getName(), overlay.getComponent().getClassName());
            waitFor(Duration.ofMillis(20), withVideo::isFinishing);
            assertTrue(withVideo.isFinishing());
            assertNull(nextStarted(withVideo, RewardResultV1Dialog.class));

            direct = openForNewUser("{\"newUser\":true,\"amount\":3000,\"locked\":true}");
            assertEquals(View.GONE, direct.findViewById(R.id.iv_countdown_video).getVisibility());
            direct.findViewById(R.id.ll_countdown).performClick();
            waitFor(Duration.ofMillis(20), () -> result[0] != null
                    || (result[0] = nextStarted(direct, RewardResultDialog.class)) != null);
        } finally {
            CheckInPopupScheduler.getInstance().onAppLaunch(restored.get());
            restored.destroy();
        }
        assertTrue(direct.isFinishing());
        assertEquals(3000, MenuRepository.getInstance().getCoinBalance());

        RewardResultDialog sdkDialog = Robolectric.buildActivity(RewardResultDialog.class, result[0]).setup().get();
        TextView countdown = sdkDialog.findViewById(R.id.tv_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals(View.VISIBLE, sdkDialog.findViewById(R.id.tv_money).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, sdkDialog.findViewById(R.id.iv_close).getVisibility());
        assertEquals(View.GONE, countdown.getVisibility());
        sdkDialog.findViewById(R.id.btn_action).performClick();
        assertTrue(sdkDialog.isFinishing());

        result[0].setClass(RuntimeEnvironment.getApplication(), RewardResultV1Dialog.class);
        RewardResultV1Dialog dialog = Robolectric.buildActivity(RewardResultV1Dialog.class, result[0]).setup().get();
        View close = dialog.findViewById(R.id.iv_close);
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, close.getVisibility());
        dialog.findViewById(R.id.tv_countdown).performClick();
        assertTrue(dialog.isFinishing());

        NewcomerRewardActivity2 again = openForNewUser("{\"newUser\":true,\"amount\":3000,\"locked\":true}");
        again.findViewById(R.id.ll_countdown).performClick();
        waitFor(Duration.ofMillis(20), again::isFinishing);
        assertTrue(again.isFinishing());
        assertNull(nextStarted(again, RewardResultV1Dialog.class));
    }
}
