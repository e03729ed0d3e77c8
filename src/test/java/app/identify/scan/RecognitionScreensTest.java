package app.identify.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;

import com.scan.forestscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.flashlight.KeyValueStore;
import app.model.recognition.KeywordData;
import app.model.recognition.ObjectResult;
import backend.BackendServer;
import testing.Cameras;

/** Recognition from a picked photo: the general scan and the plant/animal scan, through the services. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionScreensTest {

    @Before
    public void permissions() {
        BackendServer.start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static Uri photo(int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(colour);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan" + colour + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** A picker's provider that names its pictures but gives no file path (no _data column). */
    public static class Picker extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    /** The photo as the picker hands it out. */
    private static Uri pickerPhoto(int colour) throws Exception {
        Robolectric.setupContentProvider(Picker.class, "picker");
        return Uri.parse("content://picker/" + photo(colour).getLastPathSegment());
    }

    /** Picks the photo through the screen's album button (request 4000). */
    private static void pick(Activity page, int albumButton, Uri picture) {
        page.findViewById(albumButton).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void generalScanCropsThePhotoAndNamesWhatItShows() throws Exception {
        AuditScanActivity page = Robolectric.buildActivity(AuditScanActivity.class).setup().get();
        layOut(page.getWindow().getDecorView());
        pick(page, R.id.album_button, photo(Color.rgb(0x7D, 0xB7, 0xE8)));
        layOut(page.getWindow().getDecorView());
        assertEquals(View.VISIBLE, page.findViewById(R.id.crop_container).getVisibility());

        page.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(AuditScanResultActivity.class.getName(), result.getComponent().getClassName());
        KeywordData best = (KeywordData) result.getSerializableExtra("resultData");
        assertEquals("天空", best.getKeyword());
        assertTrue(page.isFinishing());
    }

    @Test
    public void generalScanTakesAnotherPhotoAfterACancelledCrop() {
        Cameras.addBackCamera();
        AuditScanActivity page = Robolectric.buildActivity(AuditScanActivity.class).setup().get();
        Cameras.shootTwiceCancellingTheCrop(page);
    }

    @Test
    public void generalScanCropsAPhotoWhoseProviderGivesNoFilePath() throws Exception {
        AuditScanActivity page = Robolectric.buildActivity(AuditScanActivity.class).setup().get();
        layOut(page.getWindow().getDecorView());
        pick(page, R.id.album_button, pickerPhoto(Color.rgb(0x7D, 0xB7, 0xE8)));
        layOut(page.getWindow().getDecorView());
        page.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        KeywordData best = (KeywordData) shadowOf(page).getNextStartedActivity().getSerializableExtra("resultData");
        assertEquals("天空", best.getKeyword());
    }

    @Test
    public void plantScanGoesToTheResultWithTheRecognizedPlant() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class).putExtra("IDENTIFY_TYPE", 4);
        IdentifyActivity page = Robolectric.buildActivity(IdentifyActivity.class, open).setup().get();
        pick(page, R.id.iv_album, photo(Color.rgb(0x3A, 0x7D, 0x2C)));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(AuditResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(4, result.getIntExtra("IDENTIFY_TYPE", -1));
        ObjectResult stored = (ObjectResult) KeyValueStore.getInstance().get("AUDIT_IDENTIFY_IMG_DATA");
        assertEquals("绿萝", stored.getResult().get(0).getName());
    }

    @Test
    public void plantScanReadsAPhotoWhoseProviderGivesNoFilePath() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IdentifyActivity.class).putExtra("IDENTIFY_TYPE", 4);
        IdentifyActivity page = Robolectric.buildActivity(IdentifyActivity.class, open).setup().get();
        pick(page, R.id.iv_album, pickerPhoto(Color.rgb(0x3A, 0x7D, 0x2C)));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(AuditResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
