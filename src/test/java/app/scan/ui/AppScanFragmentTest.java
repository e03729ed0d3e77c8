package app.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.filetransfer.audit.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import app.file.model.AppItem;
import app.module.audit.cleaner.ui.filescan.tab.AppScanFragment;
import app.module.audit.cleaner.ui.filescan.tab.FileSelectAdapter;

/** The app tab: lists the user's own apps (not system ones, not this app) and uninstalls the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class AppScanFragmentTest {

    /**
     * Shadow of the app's package manager. Both the installs in setUp and the removal in the test
     * go through it.
     */
    private ShadowPackageManager packages;

    @Before
    public void setUp() {
        // utilcode's Utils must hold the application before the fragment calls into it.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The storage permissions, the "sdcard" external dir and the all-files app-op let the
        // fragment's storage checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        install("org.example.notes", "Notes", 0);
        install("org.example.maps", "Maps", 0);
        // A system app. It is installed so the test can show that it never reaches the list (2
        // rows, both org.example.*).
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Installs a package with a label and flags. Only packages with flags 0 get a main activity
     * with a MAIN/LAUNCHER filter, so the system app has none.
     */
    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        packages.installPackage(info);
        if (flags == 0) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            try {
                packages.addIntentFilterForActivity(main, launcher);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Moves the main looper through 30 steps of 100 ms (3 s of looper time). Each step also sleeps
     * 20 ms of real time so worker threads can post back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void listsUserAppsAndUninstallsTheChecked() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppScanFragment fragment = AppScanFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();

        FileSelectAdapter adapter = fragment.getAdapter();
        assertEquals(2, adapter.getItemCount());
        for (AppItem item : adapter.getData()) {
            assertTrue(item.packageName.startsWith("org.example."));
        }

        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The adapter's order is not fixed here, so the notes row is picked by package name. Only
        // two rows exist.
        int notes = adapter.getData().get(0).packageName.equals("org.example.notes") ? 0 : 1;
        list.findViewHolderForAdapterPosition(notes).itemView.performClick();
        assertEquals(1, adapter.getSelectedItems().size());

        fragment.getView().findViewById(R.id.btn_optimize).performClick();
        // The delete asks for confirmation in a dialog before anything is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The uninstall screen is started for result but never run. Its answer is given below by
        // calling onActivityResult directly.
        ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:org.example.notes", uninstall.intent.getDataString());

        // cancelled on the system screen: the app is still there and stays listed
        fragment.onActivityResult(18, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(2, adapter.getItemCount());

        // uninstalled: the tab drops it when the uninstall screen answers
        fragment.getView().findViewById(R.id.btn_optimize).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The package is removed before the OK answer arrives, as the system would have done, so
        // the rescan no longer finds it.
        packages.removeActivity(new ComponentName("org.example.notes", "org.example.notes.Main"));
        packages.removePackage("org.example.notes");
        fragment.onActivityResult(18, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("org.example.maps", adapter.getData().get(0).packageName);
    }
}
