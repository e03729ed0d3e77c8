package app.identify.widget2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.ai.AdSwitch;
import app.count.crop.CountIdentifyActivity;
import app.history.launch.LaunchActivity;
import app.home2.HomeActivity;
import app.history.launch.IdentifyImageActivity;
import app.identify.R;
import app.ocr.result.OcrCaptureActivity;
import app.privacy.PrivacyActivity;
import app.splash.LauncherActivity;
import app.startup.StartState;
import app.scanner.identify.module.identify.entry.JumpActivity;
import backend.BackendServer;
import brinelio.feilveqaxi9.ghkadgpb4.qxdsdqd8.ghkadgpb4.qbtlutcb2.measure.MeasureActivity;

/**
 * The home-screen widget and the launcher shortcuts: each button opens its page through JumpActivity;
 * a shortcut goes through LaunchActivity and the app's start first.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAppWidgetProviderTest {

    static {
        // Before the Application starts: its hosts are read from the server setting once.
        BackendServer.start();
    }

    @After
    public void resetStart() {
        // The start-up state is static, so without this reset one test's start would carry into
        // the next.
        StartState.reset();
    }

    /**
     * This creates a widget from the provider and layout and clicks one of its buttons. Every
     * widget button is expected to start JumpActivity.
     */
    private static Intent tap(int button) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(ScanAppWidgetProvider.class, R.layout.pub_identify_4_widget));
        widget.findViewById(button).performClick();
        // This consumes the started intent, so each tap must be read exactly once.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(JumpActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static Intent jump(Intent opened) {
        // JumpActivity forwards to the page and finishes at once. The forwarded intent is read
        // from its shadow.
        JumpActivity jump = Robolectric.buildActivity(JumpActivity.class, opened).setup().get();
        assertTrue(jump.isFinishing());
        return shadowOf(jump).getNextStartedActivity();
    }

    @Test
    public void plantButtonOpensTheIdentifyPageOnThePlantType() {
        Intent page = jump(tap(R.id.ll_plant));
        assertEquals(IdentifyImageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("appWidget", page.getStringExtra("source"));
        Bundle data = page.getBundleExtra("dataBundle");
        assertEquals(2, data.getInt("jumpType"));
        assertEquals(4, data.getInt("IDENTIFY_TYPE"));
        // the page takes its type from the widget's data (without it, it closes at once)
        IdentifyImageActivity identify = Robolectric.buildActivity(IdentifyImageActivity.class, page).setup().get();
        assertFalse(identify.isFinishing());
    }

    @Test
    public void measureAndWordButtonsOpenTheirPages() {
        Intent measure = jump(tap(R.id.ll_measure));
        assertEquals(MeasureActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals("appWidget", measure.getStringExtra("source"));
        Intent word = jump(tap(R.id.ll_word));
        assertEquals(OcrCaptureActivity.class.getName(), word.getComponent().getClassName());
        assertTrue(word.getBooleanExtra("fromAppWidget", false));
    }

    @Test
    public void pinnedCountShortcutOpensTheCountPage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pin requests are refused unless the shadow reports pinning as supported.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        AdSwitch.getInstance().createPinnedShortcut(app, "COUNT_PINNED_SHORTCUT_ID");
        assertTrue(AdSwitch.getInstance().hasPinnedShortcut(app, "COUNT_PINNED_SHORTCUT_ID"));
        // the shortcut's LaunchActivity hands its extras to the app's launcher
        Intent pinned = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals(LaunchActivity.class.getName(), pinned.getComponent().getClassName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, pinned).setup().get();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
        // The launcher asks for consent through a started-for-result PrivacyActivity. The result
        // is fed back by hand at 359.
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent.intent).setup().get();
        privacy.findViewById(R.id.tv_positive).performClick();
        shadowOf(launcher).receiveResult(consent.intent, shadowOf(privacy).getResultCode(), null);
        // once the start-up went through, the home opens, then JumpActivity over it (last started)
        ShadowActivity started = shadowOf(launcher);
        waitFor(Duration.ofMillis(50), () -> JumpActivity.class.getName().equals(started.peekNextStartedActivity().getComponent().getClassName()));
        Intent forwarded = started.getNextStartedActivity();
        // Started intents come back newest first, so JumpActivity, started over the home, is taken
        // before HomeActivity.
        assertEquals(HomeActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Intent page = jump(forwarded);
        assertEquals(CountIdentifyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("COUNT_PINNED_SHORTCUT_ID", page.getStringExtra("shortcutId"));
    }

    @Test
    public void enablingAndDisablingRecordsWhetherTheWidgetIsAdded() {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is built directly, so onEnabled and onDisabled run without a broadcast.
        ScanAppWidgetProvider provider = new ScanAppWidgetProvider();
        provider.onEnabled(app);
        assertEquals(true, ScanAppWidgetProvider.isWidgetAdded(app));
        provider.onDisabled(app);
        assertEquals(false, ScanAppWidgetProvider.isWidgetAdded(app));
    }
}
