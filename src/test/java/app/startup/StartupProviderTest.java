package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.config2.AppConfigManager;
import app.notification.NotificationPermissionActivity;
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
        assertNull(IQfqModule.moduleMap.get("audit_4_phone_optimize"));
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        assertEquals(EasterEggManager.class, IQfqModule.moduleMap.get("audit_4_phone_optimize"));
    }

    @Test
    public void withThePushSdkOnTheProviderTheHomeAsksForNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MMKV.defaultMMKV().encode("TIME_ASK_PERMISSION", "");
        // an earlier start in this sandbox may have left its config request unanswered (Robolectric
        // drops the main looper's messages between tests), which would hold back every later load
        ReflectionHelpers.setField(AppConfigManager.getInstance(), "requesting", false);
        // the home's check on its creation (HomeActivity)
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationPermissionActivity.checkAndShowNotificationGuide(home);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(NotificationPermissionActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
