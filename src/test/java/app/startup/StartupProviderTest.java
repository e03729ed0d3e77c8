package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.config2.AppConfigManager;
import app.core.main.R;
import app.home2.HomeActivity;
import app.notification.NotificationPermissionActivity;
import app.privacy.SplashManager;
import backend.BackendServer;
import module.EasterEggManager;
import vch.qqf.common.module.IQfqModule;

/** The manifest's androidx.startup provider: the initializers it names, as the app's start runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartupProviderTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @Test
    public void theProviderRegistersThePhoneOptimizeModule() {
        Application app = RuntimeEnvironment.getApplication();
        // a start in this sandbox before may have run the initializers already
        IQfqModule.moduleMap.remove("audit_4_phone_optimize");
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        // This precondition makes the final assertion prove that the provider itself registered
        // the module.
        assertNull(IQfqModule.moduleMap.get("audit_4_phone_optimize"));
        // The same authority the manifest's androidx.startup provider uses.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        assertEquals(EasterEggManager.class, IQfqModule.moduleMap.get("audit_4_phone_optimize"));
    }

    /**
     * With notifications off, the home asks once it is up: the guide dialog shows its button, which
     * opens the app's notification settings and closes the dialog.
     */
    @Test
    public void withThePushSdkOnTheProviderTheHomeAsksForNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The home asks for notifications only while they are off.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // MMKV keeps values across tests in this JVM, so an earlier test's last-ask time is
        // overwritten.
        MMKV.defaultMMKV().encode("TIME_ASK_PERMISSION", "");
        // an earlier start in this sandbox may have left its config request unanswered (Robolectric
        // drops the main looper's messages between tests), which would hold back every later load
        ReflectionHelpers.setField(AppConfigManager.getInstance(), "requesting", false);
        // Built without an intent, so no launcher or consent step runs first.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // the splash cover the home waits for closes (SplashActivity's ad ends so)
        SplashManager.getInstance().finishSplash(SplashManager.FINISH_CLOSED);
        // A one-element array lets the lambda keep the intent. The null check stops further
        // draining of the home's started intents once it is found.
        Intent[] guide = new Intent[1];
        waitFor(Duration.ofMillis(50), () -> guide[0] != null
                || (guide[0] = StartAppTest.nextStarted(home, NotificationPermissionActivity.class)) != null);

        NotificationPermissionActivity dialog = Robolectric.buildActivity(NotificationPermissionActivity.class, guide[0]).setup().get();
        TextView go = dialog.findViewById(R.id.tv_go);
        assertEquals("去开启", go.getText().toString());
        go.performClick();
        // The button's click starts the system notification settings for this package.
        Intent settings = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(dialog.isFinishing());
        // closed, the home leaves no callbacks behind (the SDK's, the process lifecycle's) for later tests
        controller.destroy();
    }
}
