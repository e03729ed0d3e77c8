package app.checkin.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.newcomer.reward.CheckInDialogTest;
import app.reward.RewardInfo;
import app.sdk.newcomer.R;
import app.startup.ForestScanApp;
import backend.BackendServer;

/** The sign-in result popup drawn from a reward's JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ForestScanApp.class)
public class CheckinResultDialogTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @After
    public void forgetState() throws Exception {
        CheckInDialogTest.cacheState(null);
    }

    /** No doubling offered: the button waits out the close delay, then the close shows and the button closes the popup. */
    @Test
    public void buttonWaitsOutTheDelayThenCloses() throws Exception {
        CheckInDialogTest.cacheState(CheckInDialogTest.dayThree());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CheckinResultDialog.launchSimple(host, new RewardInfo().setTitle("签到成功").setRewardCount(20).setTime(1));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CheckinResultDialog dialog = Robolectric.buildActivity(CheckinResultDialog.class, intent).setup().get();
        View button = dialog.findViewById(R.id.btn_positive);

        button.performClick();
        assertFalse(dialog.isFinishing());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());

        CheckInDialogTest.idle(3500);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        button.performClick();
        assertTrue(dialog.isFinishing());
    }

    /**
     * A doubling offer with the close hidden: the close shows once its delay in seconds is over.
     * (The popup's keys are hidden strings, here the one key the launch writes, so the reward's
     * close info and its offer are the same object: a delay and a count of 2.)
     */
    @Test
    public void doublingOfferShowsTheCloseAfterItsDelayInSeconds() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CheckinResultDialog.launchSimple(host, new RewardInfo().setMultipleCount(1));
        Intent intent = shadowOf(host).getNextStartedActivity();
        String key = intent.getExtras().keySet().iterator().next();
        intent.putExtra(key, new JSONObject().put(key, new JSONObject().put(key, 2)).toString());
        CheckinResultDialog dialog = Robolectric.buildActivity(CheckinResultDialog.class, intent).setup().get();
        View close = dialog.findViewById(R.id.iv_close);

        CheckInDialogTest.idle(1000);
        assertEquals(View.GONE, close.getVisibility());
        CheckInDialogTest.idle(1500);
        assertEquals(View.VISIBLE, close.getVisibility());
    }
}
