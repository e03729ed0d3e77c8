package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import app.module.home.R;
import app.home2.HomeActivity;
import app.splash.LauncherActivity;
import backend.BackendServer;

/** Privacy consent as the launcher asks for it (request 70): agreeing, and refusing (EXIT_APP). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    static {
        // Started when the class loads, before any test builds an activity that talks to the
        // server.
        BackendServer.start();
    }

    private LauncherActivity launcher() {
        Application application = RuntimeEnvironment.getApplication();
        // The package manager's launch intent carries the launcher's action and category, as a
        // real start does.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        return Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
    }

    @After
    public void resetStart() {
        // Start-up state outlives a test; resetting it lets the next launcher take its first-start
        // path again.
        app.startup.StartState.reset();
    }

    @Test
    public void theLauncherAsksOnceAndAgreeingIsRemembered() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the first launcher must ask.
        assertFalse(PrivacyActivity.isPrivacyShown(application));
        LauncherActivity launcher = launcher();
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        // The consent page is started for result, so the launcher hears the choice.
        assertEquals(PrivacyActivity.REQUEST_CODE, consent.requestCode);

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent.intent).setup().get();
        privacy.findViewById(R.id.tv_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());
        assertTrue(privacy.isFinishing());
        // Agreeing both returns RESULT_OK and stores the consent that later starts read.
        assertTrue(PrivacyActivity.isPrivacyShown(application));

        // The next start goes straight on to the home: no privacy page.
        LauncherActivity again = launcher();
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // The home may start later, so this polls. The slot keeps the first intent found: the
        // short-circuit stops a later poll from replacing it with null.
        waitFor(Duration.ofMillis(50), () -> next[0] != null || (next[0] = shadowOf(again).getNextStartedActivityForResult()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].intent.getComponent().getClassName());
        // Exactly one start, the home; no consent page follows it.
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void refusingOnTheMustAgreePageExitsTheApp() {
        LauncherActivity launcher = launcher();
        // Drops the first consent request so the next one read is the must-agree page.
        shadowOf(launcher).getNextStartedActivityForResult();
        PrivacyActivity.startForDisagree(launcher);
        ShadowActivity.IntentForResult disagree = shadowOf(launcher).getNextStartedActivityForResult();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, disagree.intent).setup().get();

        privacy.findViewById(R.id.tv_exit_app).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(privacy).getResultCode());
        // Refusing stores no consent, so the next start would ask again.
        assertFalse(PrivacyActivity.isPrivacyShown(RuntimeEnvironment.getApplication()));

        // Robolectric does not carry results between activities; the refusal is handed to the
        // launcher here.
        shadowOf(launcher).receiveResult(disagree.intent, Activity.RESULT_CANCELED, null);
        // Lets whatever the launcher posted in response run before the broadcasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(broadcasts.stream().anyMatch(intent -> "EXIT_APP".equals(intent.getAction())));
        assertTrue(launcher.isFinishing());
    }
}
