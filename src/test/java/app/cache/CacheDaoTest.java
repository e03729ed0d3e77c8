package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qlib.core.system.junk.database.PathDatabase;

/** The "cache" table of the bundled junk-path database, read through its DAO. */
@RunWith(RobolectricTestRunner.class)
public class CacheDaoTest {

    @Test
    public void findsTheCacheFoldersOfAPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Copies the bundled database out of assets once, before Room opens it; an existing copy
        // is left alone.
        File db = app.getDatabasePath("filepath.db");
        if (!db.exists()) {
            db.getParentFile().mkdirs();
            try (InputStream in = app.getAssets().open("filepath.db"); OutputStream out = new FileOutputStream(db)) {
                in.transferTo(out);
            }
        }
        CacheDao dao = PathDatabase.getInstance(app).pathDao();
        // Room reads off the main thread, as the scanner does.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        List<CacheEntry> all = worker.submit(dao::findAll).get();
        List<CacheEntry> weChat = worker.submit(() -> dao.findByPackage("com.tencent.mm")).get();
        // The package's rows are a strict subset of the table.
        assertTrue(all.size() > weChat.size());
        // The bundled data has exactly two cache folders for this package.
        assertEquals(2, weChat.size());
        for (CacheEntry entry : weChat) {
            assertEquals("com.tencent.mm", entry.getPackageName());
            assertTrue(entry.getFilePath().startsWith("/sdcard/"));
        }
        // A package with no known folders, and no package at all, match nothing.
        assertTrue(worker.submit(() -> dao.findByPackage("com.example.none")).get().isEmpty());
        assertTrue(worker.submit(() -> dao.findByPackage(null)).get().isEmpty());
        // Lets the worker thread end.
        worker.shutdown();
    }
}
