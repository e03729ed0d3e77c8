package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import androidx.startup.InitializationProvider;

import app.client.checkin.popup.CheckInPopupScheduler;
import app.home2.HomeActivity;
import app.module.home.R;
import app.privacy.PrivacyActivity;
import app.splash.LauncherActivity;
import app.splash.init.InitProvider;
import backend.BackendServer;

/**
 * The README's start command: runs the app from its manifest under Robolectric (Application.onCreate,
 * the launcher, privacy consent, the home screen) against the back-end stand-in, prints each screen
 * with the texts it shows (also to target/start-app.txt) and writes target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    static {
        // The server starts in the class initializer, before Robolectric creates the Application,
        // which reads the forestscan.server setting printed below.
        BackendServer.start();
    }

    /**
     * Holds every printed line; it is written to target/start-app.txt only at the end, so a
     * failing run leaves no report file.
     */
    private final StringBuilder report = new StringBuilder();

    /**
     * Robolectric keeps static state for the next test class in the same sandbox, so each start is
     * undone after the test.
     */
    @After
    public void resetStart() {
        StartState.reset();
    }

    @Test
    public void startsThroughConsentAndTheSplashToTheHomeScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof ForestScanApp);
        line("== Application " + application.getClass().getName() + ": onCreate done, server "
                + System.getProperty("forestscan.server"));

        // Robolectric creates a manifest provider only when something asks for it; the system
        // creates them before the app starts, so the start creates them here.
        Robolectric.setupContentProvider(InitProvider.class);
        // The authority must be the package name plus ".androidx-startup", the one
        // androidx.startup declares for its provider.
        Robolectric.setupContentProvider(InitializationProvider.class, application.getPackageName() + ".androidx-startup");
        line("== providers: InitProvider, androidx.startup (QfqModuleInitializer, AuditSdkInitializer, GeTuiInitializer)");

        // The launcher comes from the manifest's launch intent, the way the system would start the
        // app.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        screen(launcher);

        // The launcher asks for consent with a result request; the request code must be
        // PrivacyActivity.REQUEST_CODE or the launcher ignores the answer.
        ShadowActivity.IntentForResult consent = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(PrivacyActivity.REQUEST_CODE, consent.requestCode);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, consent.intent).setup().get();
        screen(privacy);
        privacy.findViewById(R.id.tv_positive).performClick();
        assertTrue(privacy.isFinishing());
        // Separately built activities do not pass results to each other, so the privacy screen's
        // result code is handed to the launcher by hand.
        shadowOf(launcher).receiveResult(consent.intent, shadowOf(privacy).getResultCode(), null);
        line("== consent given: " + PrivacyActivity.isPrivacyShown(application));
        screen(launcher);

        // A one-element array lets the lambda keep the intent. Checking home[0] first stops later
        // polls from draining more started intents.
        Intent[] home = new Intent[1];
        // The home is started only after the launcher's own start steps, so the intent is polled
        // for every 50 ms.
        waitFor(Duration.ofMillis(50), () -> home[0] != null || (home[0] = nextStarted(launcher, HomeActivity.class)) != null);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, home[0]).setup();
        HomeActivity homeActivity = homeController.get();
        View content = homeActivity.findViewById(android.R.id.content);
        // Shown means the home's flag is set or the first content child has become visible.
        waitFor(Duration.ofMillis(50), () -> homeActivity.homeShown || ((ViewGroup) content).getChildAt(0).getVisibility() == View.VISIBLE);
        screen(homeActivity);
        ViewGroup tabs = homeActivity.findViewById(R.id.bottom_tab_view);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.append(((TextView) tabs.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(' ');
        }
        // Each title is followed by a space, so the expected string ends with one.
        assertEquals("识别 工具 我的 ", titles.toString());
        // the identify tab lists the functions its ext names (typeIds)
        assertTrue(shownTexts(homeActivity.findViewById(R.id.fragment_container))
                .contains(homeActivity.getString(app.tools.identify.R.string.pub_identify_qr_code_identify)));

        // The home's startup task starts the check-in popups on the home (entry 1): they fetch their config.
        CheckInPopupScheduler popups = CheckInPopupScheduler.getInstance();
        // The config arrives from the back end, so it is polled for.
        waitFor(Duration.ofMillis(50), () -> popups.getConfig() != null);
        assertFalse(popups.isActivityGone());
        assertTrue(popups.isDefaultEntry());
        line("== check-in popups started from the home (entry 1), config fetched");

        // The tabs switch the page above them: the measuring tools, then the "me" page's settings.
        tabs.getChildAt(1).findViewById(R.id.content).performClick();
        screen(homeActivity);
        assertTrue(shownTexts(homeActivity.findViewById(R.id.fragment_container)).contains("尺子"));
        tabs.getChildAt(2).findViewById(R.id.content).performClick();
        screen(homeActivity);
        assertTrue(shownTexts(homeActivity.findViewById(R.id.fragment_container)).contains("隐私政策"));
        // settings show the manifest's version name
        String versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        assertNotNull(versionName);
        assertTrue(shownTexts(homeActivity.findViewById(R.id.fragment_container)).contains("V" + versionName));
        tabs.getChildAt(0).findViewById(R.id.content).performClick();
        // Idles so the switch back to the first tab is applied before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        png(homeActivity.getWindow().getDecorView(), new File("target/start-home.png"));

        // Recreated from its saved state, the home restores the popups on the new home (entry 2).
        homeController.recreate();
        // Entry 2 is reported once the scheduler leaves its default entry.
        waitFor(Duration.ofMillis(50), () -> !popups.isDefaultEntry());
        assertFalse(popups.isActivityGone());
        line("== home recreated: check-in popups restored (entry 2)");
        write(new File("target/start-app.txt"));
    }

    /**
     * Drains started intents until one targets the given class. Intents skipped on the way are
     * lost, and null means the queue ran empty.
     */
    static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Idles the main looper first, so posted work has changed the views before their texts are
     * read.
     */
    private void screen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        line("== screen " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    /**
     * Skips an invisible view together with its whole subtree, and skips empty texts. Newlines
     * become spaces so each text stays on one report line.
     */
    private void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            line("   " + id + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Each TextView adds its text plus a newline, even when the text is empty. An invisible view
     * yields "" for its whole subtree; callers only test contains().
     */
    private static String shownTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private void line(String text) {
        System.out.println(text);
        report.append(text).append('\n');
    }

    /**
     * Measures and lays out the decor view at exactly 1080x1920 before drawing. Real pixels come
     * only from the class's NATIVE graphics mode.
     */
    private static void png(View root, File file) throws IOException {
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ if it is missing; the result is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        // Uses UTF-8 so the Chinese screen texts keep their form whatever the default charset.
        try (PrintStream out = new PrintStream(new FileOutputStream(file), true, StandardCharsets.UTF_8.name())) {
            out.print(report);
        }
    }
}
