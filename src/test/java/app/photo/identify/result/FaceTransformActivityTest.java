package app.photo.identify.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;
import static testing.Waits.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.photo.identify.R;
import backend.BackendServer;

/**
 * Age change: a picked photo goes signed (app server SignV3) to the (stand-in) Tencent Cloud face
 * transform; the result page shows the answer's picture and saves it to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are real pixels: the services read them
public class FaceTransformActivityTest {

    static {
        // before the app starts: it reads the server setting once
        BackendServer.start();
    }

    /** The media store's image table, where the album save writes (Robolectric's own refuses "image/*"). */
    public static class Album extends ContentProvider {
        /**
         * Static, so it outlives one test; setUp clears it. Its size is the number of pictures
         * written to the album.
         */
        static final List<File> SAVED = new ArrayList<>();

        private File file(Uri uri) {
            // insert, openFile and query all map a row's id to one cache file, album-<id>.jpg.
            return new File(getContext().getCacheDir(), "album-" + uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Whatever URI is passed, the row is given under the external images URI, with ids
            // counting from 1.
            Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, SAVED.size() + 1);
            SAVED.add(file(item));
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // MODE_CREATE lets the first open succeed before the file exists.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query answers one row whose DATA column is the file behind that URI.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports as a JPEG image.
            return "image/jpeg";
        }
    }

    @Before
    public void setUp() {
        // The list is static and would otherwise carry pictures from an earlier test.
        Album.SAVED.clear();
        Robolectric.setupContentProvider(Album.class, "media");
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Camera and both the old and new storage permissions are granted, so neither the camera
        // nor the album asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        // the sample dialogs were seen already
        com.tencent.mmkv.MMKV.defaultMMKV().encode("CHANGE_AGE_SAMPLE_IS_SHOW", true);
        // The cartoon sample flag is set as well as the age change one.
        com.tencent.mmkv.MMKV.defaultMMKV().encode("AI_CARTOON_SAMPLE_IS_SHOW", true);
    }

    private static Uri photo() throws Exception {
        // A solid-colour 200×200 picture, written as a JPEG at quality 95.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(220, 60, 40));
        // The same cache file is overwritten on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return Uri.fromFile(file);
    }

    /** Opens the age change camera (type 9) the way the app does, through FaceTransformActivity.start. */
    private static FaceTransformActivity openAgeChange() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // start builds the intent for type 9. The test then builds the activity from that exact
        // intent, so its extras are what the page sees.
        FaceTransformActivity.start(home, 9);
        return Robolectric.buildActivity(FaceTransformActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void pickedPhotoIsAgedAndTheResultSaved() throws Exception {
        FaceTransformActivity camera = openAgeChange();

        camera.findViewById(R.id.iv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(camera).getNextStartedActivity(); // the same pick, in the plain list
        // The pick answers RESULT_OK with the photo's file URI as data.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));

        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(IdentifyResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(9, result.getIntExtra("typeId", -1));
        String url = result.getStringExtra("resultUrl");
        // The result picture's URL must point at the test's backend server.
        assertTrue(url, url.startsWith(BackendServer.start().url()));
        assertNotNull(result.getStringExtra("originalFilePath"));

        IdentifyResultActivity page = Robolectric.buildActivity(IdentifyResultActivity.class, result).setup().get();
        page.findViewById(R.id.tv_save).performClick();
        // The toast is matched as literal text, not through a string resource.
        waitFor(() -> "已保存图片到相册".equals(lastToast()));
        assertEquals(1, Album.SAVED.size());
        // The saved file must hold bytes, not just exist.
        assertTrue(Album.SAVED.get(0).length() > 0);
        page.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.pub_identify_saved), lastToast());
    }

    @Test
    public void theSwitchButtonTurnsTheCameraAndTheShutterTakesThePicture() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 faces back and id 1 faces front.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        FaceTransformActivity camera = openAgeChange();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId()); // it starts on the front camera

        camera.findViewById(R.id.iv_switch_camera).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.findViewById(R.id.iv_switch_camera).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // The shutter takes the preview's picture, which goes to the face transform
        Camera opened = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(camera, "cameraView"), "controller"), "camera");
        // 640 × 480 × 3 / 2 = 460800 bytes, the size of one 640×480 frame at 12 bits per pixel.
        shadowOf(opened).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        camera.findViewById(R.id.iv_take_pic).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(IdentifyResultActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageClosesForAnUnknownType() {
        // Without a type extra the page finishes as soon as it is set up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceTransformActivity.class);
        FaceTransformActivity page = Robolectric.buildActivity(FaceTransformActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
    }
}
