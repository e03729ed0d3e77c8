package app.ocr.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.identify.R;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.modules.identify.data.bean.AlbumItem;

/** The album picker: it lists the media store's photos, counts the picks against the limit and hands them back in pick order. */
@RunWith(RobolectricTestRunner.class)
public class SelectAlbumActivityTest {

    /** Test data: three photos in the media store. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so the rows fit whatever columns and order
            // the picker asks for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Always the same three rows, whatever the selection or sort order.
            String[] paths = {"/sdcard/DCIM/page1.jpg", "/sdcard/DCIM/page2.jpg", "/sdcard/DCIM/page3.jpg"};
            for (int i = 0; i < paths.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // DATA gets the path. DATE_ADDED falls by one per row, so page1 is newest. Any
                    // other column gets the file name.
                    if (MediaStore.Images.Media.DATA.equals(projection[c])) row[c] = paths[i];
                    else if (MediaStore.Images.Media.DATE_ADDED.equals(projection[c])) row[c] = 1700000000L - i;
                    else row[c] = "page" + (i + 1) + ".jpg";
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing can be added; the table only answers reads.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Registered under the "media" authority, so the picker's MediaStore query reaches this
        // provider.
        Robolectric.setupContentProvider(Photos.class, "media");
        // Only the Android 13+ photo permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * 30 rounds of 50 ms give 1.5 s of looper time. The sleeps let the photo loading off the main
     * thread finish.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The row at the position, after laying the list out (a click redraws it). */
    private static android.view.View row(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition finds only bound rows, so the grid is laid out first. A
        // click redraws it.
        layOut(grid);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void picksAreHandedBackInOrder() throws Exception {
        ArrayList<String> earlier = new ArrayList<>();
        earlier.add("/sdcard/DCIM/page2.jpg");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectAlbumActivity.class)
                .putExtra("maxSelectCount", 1).putExtra("isSingle", false).putExtra("picPath", earlier);
        SelectAlbumActivity album = Robolectric.buildActivity(SelectAlbumActivity.class, start).setup().get();
        idle();
        RecyclerView grid = album.findViewById(R.id.rv_album);
        assertEquals(3, grid.getAdapter().getItemCount());
        // the earlier pick is checked again; the limit grows by it (1 + 1)
        assertEquals("1/2", ((TextView) album.findViewById(R.id.tv_number)).getText().toString());
        // Position 2 is page3, a new pick that fills the raised limit.
        row(grid, 2).performClick();
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tv_number)).getText().toString());
        // a pick over the limit is refused
        row(grid, 0).performClick();
        assertEquals("2/2", ((TextView) album.findViewById(R.id.tv_number)).getText().toString());

        album.findViewById(R.id.tv_import).performClick();
        assertTrue(album.isFinishing());
        // 9001 is the code the capture page expects back from the picker.
        assertEquals(9001, shadowOf(album).getResultCode());
        @SuppressWarnings("unchecked")
        List<AlbumItem> picked = (List<AlbumItem>) shadowOf(album).getResultIntent().getSerializableExtra("selectAlbumData");
        assertEquals(2, picked.size());
        // The earlier pick, page2, comes before the new pick, page3.
        assertEquals("/sdcard/DCIM/page2.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/page3.jpg", picked.get(1).getPath());
    }
}
