package qlib.core.system.junk.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.CacheDao;
import app.cache.CacheEntry;

/**
 * The bundled junk-path database "filepath.db" (copied out of the assets before first use): the
 * known cache folders of each package in its "cache" table.
 */
@Database(entities = {CacheEntry.class}, version = 1, exportSchema = false)
public abstract class PathDatabase extends RoomDatabase {

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile PathDatabase instance;

    public abstract CacheDao pathDao();

    // Double-checked locking: only the first callers take the lock, and one database is ever
    // built.
    public static PathDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PathDatabase.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton holds no activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), PathDatabase.class, "filepath.db").build();
                }
            }
        }
        return instance;
    }
}
