package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Waits.waitFor;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cache.CacheEntry;
import app.mireria.MireRiaManager;
import qlib.core.system.junk.activity.QfqJunkActivity;
import qlib.core.system.junk.database.PathDatabase;

/** Junk-cache scan and clean: the apps' cache folders are sized, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class JunkCacheCleanTest {

    private static File cacheOf(String pkg, int bytes) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.name = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/cache");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "blob.tmp"))) {
            out.write(new byte[bytes]);
        }
        return dir;
    }

    @Test
    public void screenScansThenDeletesCaches() throws Exception {
        File maps = cacheOf("com.example.maps", 3000);
        File notes = cacheOf("com.example.notes", 1000);

        // the SDK's junk screen is opened through MireRiaManager
        MireRiaManager.getInstance().startJunkActivity(RuntimeEnvironment.getApplication(), "feed", 0, "video", 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QfqJunkActivity.class.getName(), opened.getComponent().getClassName());
        QfqJunkActivity screen = Robolectric.buildActivity(QfqJunkActivity.class, opened).setup().get();
        LinearLayout root = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        TextView status = (TextView) root.getChildAt(0);
        TextView list = (TextView) root.getChildAt(1);
        Button clean = (Button) root.getChildAt(2);
        waitFor(clean::isEnabled);
        assertTrue(list.getText().toString().contains("com.example.maps"));
        assertTrue(list.getText().toString().contains("com.example.notes"));
        assertTrue(status.getText().toString().startsWith("可清理"));

        // the scan copied the bundled path database out of the assets; it answers by package
        final List<CacheEntry>[] rows = new List[1];
        Thread reader = new Thread(() -> rows[0] = PathDatabase.getInstance(RuntimeEnvironment.getApplication())
                .pathDao().findByPackage("com.tencent.mm"));
        reader.start();
        reader.join();
        assertEquals(2, rows[0].size());

        clean.performClick();
        waitFor(() -> status.getText().toString().startsWith("已清理"));
        // the files go; the emptied cache folders themselves stay
        assertFalse(new File(maps, "blob.tmp").exists());
        assertFalse(new File(notes, "blob.tmp").exists());
    }

    @Test
    public void scanProgressStaysWithinAHundredPercent() throws Exception {
        // WeChat: its own cache folder and the two folders the path database knows for it
        cacheOf("com.tencent.mm", 2000);
        List<Integer> progress = new ArrayList<>();
        long[] total = {-1};
        MireRiaManager.getInstance().loadAd(RuntimeEnvironment.getApplication(), new ScanListener() {
            @Override
            public void onProgress(int current, String path, long size) {
                progress.add(current);
            }

            @Override
            public void onTotal(long bytes) {
                total[0] = bytes;
            }

            @Override
            public void onAppScanned(AppEntry appInfo) {
            }
        });
        waitFor(() -> total[0] >= 0);
        assertEquals(3, progress.size());
        assertEquals(100, (int) progress.get(2));
    }
}
