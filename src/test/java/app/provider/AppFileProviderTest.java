package app.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import sdk.core.AccountManager;

/** The manifest's file provider: it shares the camera's image files and sets AccountManager up. */
@RunWith(RobolectricTestRunner.class)
public class AppFileProviderTest {

    @Test
    public void handsTheAppToAccountManagerAndSharesCapturedImages() {
        Application application = RuntimeEnvironment.getApplication();
        // tmpImg under the files folder is a shared folder; the expected URI shows it as "images".
        File image = new File(application.getFilesDir(), "tmpImg/1700000000000.jpg");
        // The authority must match the manifest's provider entry, or no URI is made.
        Uri uri = FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", image);
        assertEquals("content://com.scan.forestscan.fileprovider/images/1700000000000.jpg", uri.toString());

        // The camera app opens the shared file through the provider, which the system creates first.
        assertEquals("image/jpeg", application.getContentResolver().getType(uri));
        // Holds only once the provider exists, which the type query above brings about.
        assertSame(application, AccountManager.getInstance().getApplication());
    }

    @Test(expected = IllegalArgumentException.class)
    public void sharesNoFileOutsideItsFolders() {
        Application application = RuntimeEnvironment.getApplication();
        // The database lies outside every shared folder.
        File database = new File(application.getDataDir(), "databases/history-db.db");
        // Throws IllegalArgumentException here, as the test expects.
        FileProvider.getUriForFile(application, application.getPackageName() + ".fileprovider", database);
    }
}
