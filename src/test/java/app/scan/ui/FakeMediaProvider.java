package app.scan.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Test data: a media store holding a few image, video and audio rows; deletes by _data. */
public class FakeMediaProvider extends ContentProvider {

    /**
     * Rows as {id, path, name, modified s, mime, size}. The lists are static so the tests can read
     * them without a provider reference. reset() must run before each test.
     */
    static final List<Object[]> IMAGES = new ArrayList<>();
    /**
     * Paths passed to delete(). query() leaves these rows out.
     */
    static final List<String> DELETED = new ArrayList<>();

    static void reset() {
        IMAGES.clear();
        DELETED.clear();
        // Base time in seconds. The other rows are offset from it.
        long day = 1_700_000_000L;
        // id, data, display name, date modified (s), mime, size
        IMAGES.add(new Object[]{1L, "/sdcard/DCIM/oak.jpg", "oak.jpg", day, "image/jpeg", 2048L});
        // 10 s before oak, so the test expects it under the same day header as oak.
        IMAGES.add(new Object[]{2L, "/sdcard/DCIM/pine.jpg", "pine.jpg", day - 10, "image/jpeg", 4096L});
        // Three days earlier (3 x 86400 s), so it comes under a second day header.
        IMAGES.add(new Object[]{3L, "/sdcard/DCIM/birch.jpg", "birch.jpg", day - 3 * 86400, "image/jpeg", 1024L});
        // Size 0. The image tab is expected to leave it out.
        IMAGES.add(new Object[]{4L, "/sdcard/DCIM/empty.jpg", "empty.jpg", day, "image/jpeg", 0L});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection asks for all columns. Here that means only _ID and DATA.
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // Any other URI, such as video or audio, gets an empty cursor with the requested columns.
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        for (Object[] row : IMAGES) {
            if (DELETED.contains((String) row[1])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: values[i] = row[0]; break;
                    case MediaStore.MediaColumns.DATA: values[i] = row[1]; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: values[i] = row[2]; break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: values[i] = row[3]; break;
                    case MediaStore.MediaColumns.MIME_TYPE: values[i] = row[4]; break;
                    case MediaStore.MediaColumns.SIZE: values[i] = row[5]; break;
                    // Columns the fake does not hold come back as null.
                    default: values[i] = null;
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only a "_data=?" selection with arguments deletes anything. It reports 1 row even for an
        // unknown or already deleted path, and a repeated path is recorded twice.
        if (!(MediaStore.MediaColumns.DATA + "=?").equals(selection) || selectionArgs == null) {
            return 0;
        }
        DELETED.add(selectionArgs[0]);
        // notifyChange lets observers of the URI reload. getContext() is null when the provider
        // was never attached.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
