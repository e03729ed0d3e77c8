package app.identify.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.history.launch.LaunchActivity;
import app.identify.R;

/** The home-screen widget: its buttons open the app through the launch trampoline. */
@RunWith(RobolectricTestRunner.class)
public class ScanAppWidgetProviderTest {

    /** Stands for the app's launcher screen, which the trampoline forwards to. */
    public static class HomeScreen extends Activity {
    }

    @Test
    public void plantButtonOpensTheAppWithThePlantType() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(ScanAppWidgetProvider.class, R.layout.pub_identify_4_widget);
        View widget = widgets.getViewFor(widgetId);

        widget.findViewById(R.id.ll_plant).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("appWidget", opened.getStringExtra("source"));
        Bundle data = opened.getBundleExtra("dataBundle");
        assertEquals(2, data.getInt("jumpType"));
        assertEquals(4, data.getInt("IDENTIFY_TYPE"));

        ComponentName home = new ComponentName(app, HomeScreen.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home, launcher);

        LaunchActivity trampoline = Robolectric.buildActivity(LaunchActivity.class, opened).setup().get();
        Intent forwarded = shadowOf(trampoline).getNextStartedActivity();
        assertNotNull(forwarded);
        assertEquals(HomeScreen.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("appWidget", forwarded.getStringExtra("source"));
        assertEquals(4, forwarded.getBundleExtra("dataBundle").getInt("IDENTIFY_TYPE"));
        assertEquals(true, trampoline.isFinishing());
    }

    @Test
    public void enablingAndDisablingRecordsWhetherTheWidgetIsAdded() {
        Application app = RuntimeEnvironment.getApplication();
        ScanAppWidgetProvider provider = new ScanAppWidgetProvider();
        provider.onEnabled(app);
        assertEquals(true, ScanAppWidgetProvider.isWidgetAdded(app));
        provider.onDisabled(app);
        assertEquals(false, ScanAppWidgetProvider.isWidgetAdded(app));
    }
}
