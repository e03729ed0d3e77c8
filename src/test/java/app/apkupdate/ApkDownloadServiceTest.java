package app.apkupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import backend.BackendServer;
import backend.WebEndpoints;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadServiceTest {

    /**
     * Starts the download for url and pumps the main looper until the service stops itself or 100
     * × 50 ms = 5 s pass. Returns the activity it started, or null.
     */
    private Intent startDownload(String url) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device has room for the package.
        ShadowStatFs.registerStats(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), 100_000, 50_000, 50_000);
        // The data directory gets room too, since the package may be saved to internal files.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        Intent intent = new Intent(app, ApkDownloadService.class);
        // The service reads the download address from this extra.
        intent.putExtra("appurl", url);
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class, intent).create().get();
        // Called by hand: create() runs only onCreate, not onStartCommand.
        service.onStartCommand(intent, 0, 1);
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(service).getNextStartedActivity();
    }

    @Test
    public void downloadsThePackageAndOpensTheInstaller() throws Exception {
        BackendServer.start();
        // The saved file must hold exactly these bytes.
        WebEndpoints.publish("/update/forest-2.apk", "PK-package-bytes");
        // The update's host is the one the server config names; the setting points it here.
        Intent install = startDownload("https://cdn.example.com/update/forest-2.apk");
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a Uri under the app's FileProvider authority, not a file path.
        assertTrue(install.getData().toString().startsWith("content://com.scan.forestscan.component.fileprovider/"));
        Application app = RuntimeEnvironment.getApplication();
        String name = app.getString(com.scan.forestscan.R.string.app_name) + ".apk";
        File saved = new File(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "daren"), name);
        if (!saved.exists()) {
            // Without mounted external storage the package goes to the internal files.
            saved = new File(app.getFilesDir(), name);
        }
        assertEquals("PK-package-bytes", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void aMissingPackageOpensNothing() throws Exception {
        BackendServer.start();
        // Nothing is published at this path, so the download fails.
        Intent install = startDownload("https://cdn.example.com/update/none.apk");
        assertEquals(null, install);
        // The notification tells the download failed.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification is read under id 0.
        assertTrue(shadowOf(nm).getNotification(0).tickerText.toString().endsWith("下载失败"));
    }
}
