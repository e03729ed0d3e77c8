package app.ocr.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;
import static testing.Views.layOut;
import static testing.Waits.waitFor;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import album.AlbumManager;
import app.ai.HistoryManager;
import app.entity.SceneBean;
import app.flashlight.KeyValueStore;
import app.model.recognition.GeneralWordsResult;
import app.modules.identify.data.bean.AlbumItem;
import app.modules.identify.data.common.ImageItem;
import app.scanner.identify.R;
import backend.BackendServer;

/**
 * Word OCR: the captured pages are recognized page by page through the (stand-in) Baidu
 * general_basic service; the text page shows, copies and saves the words.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are real pixels: the services read them
public class OcrResultActivityTest {

    static {
        // before the app starts: it reads the server setting once
        BackendServer.start();
    }

    /** The media store's Downloads table, where the export's download is written. */
    public static class Downloads extends ContentProvider {
        static final List<File> SAVED = new ArrayList<>();

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "download-" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = ContentUris.withAppendedId(uri, SAVED.size() + 1);
            SAVED.add(file(item));
            return item;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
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
            return null;
        }
    }

    @Before
    public void setUp() {
        // the recognition token comes from this run's app server
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("OCR_TOKEN_KEY");
        Downloads.SAVED.clear();
        Robolectric.setupContentProvider(Downloads.class, "media");
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        KeyValueStore.getInstance().remove("IDENTIFY_WORD_DATA");
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        AlbumManager.getInstance().reset();
    }

    /** A page whose printed text the stand-in reads: a QR code holding the lines. */
    private static ImageItem page(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
            for (int x = 0; x < 360; x++) {
                for (int y = 0; y < 360; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(20 + x, 20 + y, Color.BLACK);
                    }
                }
            }
        }
        ImageItem item = new ImageItem(null, false);
        item.setBitmap(bitmap);
        return item;
    }

    private static void clickTool(RecyclerView tools, String name) {
        layOut(tools.getRootView());
        for (int i = 0; i < tools.getChildCount(); i++) {
            View item = tools.getChildAt(i);
            TextView label = item.findViewById(R.id.tv_tool_name);
            if (name.contentEquals(label.getText())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    private OcrResultActivity openPages(ImageItem... pages) {
        for (ImageItem p : pages) {
            AlbumManager.getInstance().getItems().add(p);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrResultActivity.class);
        OcrResultActivity activity = Robolectric.buildActivity(OcrResultActivity.class, intent).setup().get();
        layOut(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void pageIsRecognizedAndTheTextPageCopiesAndSavesIt() throws Exception {
        OcrResultActivity pages = openPages(page("Forest scan\nsecond line"), page("other page"));
        assertEquals("1/2", ((TextView) pages.findViewById(R.id.tv_count_number)).getText().toString());

        pages.findViewById(R.id.tv_operation).performClick();
        waitFor(Duration.ofMillis(50), () -> shadowOf(pages).peekNextStartedActivity() != null);
        Intent next = shadowOf(pages).getNextStartedActivity();
        assertEquals(OcrResultActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showSaveFunction", false));
        GeneralWordsResult words = (GeneralWordsResult) KeyValueStore.getInstance().get("IDENTIFY_WORD_DATA");
        assertEquals(2, words.getWords_result_num());

        OcrResultActivity2 text = Robolectric.buildActivity(OcrResultActivity2.class, next).setup().get();
        layOut(text.getWindow().getDecorView());
        assertEquals("Forest scan\nsecond line\n", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());

        RecyclerView tools = text.findViewById(R.id.rv_content);
        clickTool(tools, text.getString(R.string.pub_identify_copy));
        ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Forest scan\nsecond line\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        text.findViewById(R.id.tv_save).performClick();
        waitFor(Duration.ofMillis(50), () -> text.getString(R.string.pub_identify_save_success).equals(lastToast()));
        List<SceneBean> saved = HistoryManager.getInstance().getHistoryDaoSafe().loadAll();
        assertEquals(1, saved.size());
        assertEquals(2, (int) saved.get(0).getType());
        assertEquals("Forest scan\nsecond line\n", saved.get(0).getSummary());
        assertTrue(new java.io.File(saved.get(0).getNote()).isFile());

        text.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text.getString(R.string.pub_identify_saved), lastToast());
        assertEquals(1, HistoryManager.getInstance().getHistoryDaoSafe().loadAll().size());
    }

    @Test
    public void pageWithoutTextStaysWithAMessage() throws Exception {
        OcrResultActivity pages = openPages(page(null));
        pages.findViewById(R.id.tv_operation).performClick();
        String none = pages.getString(R.string.pub_identify_failed_to_identify_any_text);
        waitFor(Duration.ofMillis(50), () -> none.equals(lastToast()));
        assertNull(shadowOf(pages).peekNextStartedActivity());
        assertFalse(pages.isFinishing());
    }

    @Test
    public void rotateAndDeleteChangeThePages() throws Exception {
        OcrResultActivity pages = openPages(page("a"), page("b"));
        RecyclerView tools = pages.findViewById(R.id.rv_tool);
        Bitmap wide = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        AlbumManager.getInstance().getItems().get(0).setBitmap(wide);
        clickTool(tools, pages.getString(R.string.pub_identify_rotate));
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap rotated = AlbumManager.getInstance().getItems().get(0).getBitmap();
        assertEquals(200, rotated.getWidth());
        assertEquals(400, rotated.getHeight());

        clickTool(tools, pages.getString(R.string.pub_identify_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AlbumManager.getInstance().getItems().size());
        assertEquals("1/1", ((TextView) pages.findViewById(R.id.tv_count_number)).getText().toString());
    }

    @Test
    public void aReplacedPageShowsTheNewPicture() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        com.tencent.mmkv.MMKV.defaultMMKV().encode("OCR_IS_FIRST_SHOW", false);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OcrResultActivity pages = openPages(page("a"));
        clickTool(pages.findViewById(R.id.rv_tool), pages.getString(R.string.pub_identify_replace));
        Intent replace = shadowOf(pages).getNextStartedActivityForResult().intent;

        // the capture page replaces the page with a picture picked from the album
        OcrCaptureActivity capture = Robolectric.buildActivity(OcrCaptureActivity.class, replace).setup().get();
        capture.findViewById(R.id.iv_album).performClick();
        Intent picker = shadowOf(capture).getNextStartedActivityForResult().intent;
        List<AlbumItem> items = new ArrayList<>();
        items.add(new AlbumItem(picked.getAbsolutePath()));
        shadowOf(capture).receiveResult(picker, 9001, new Intent().putExtra("selectAlbumData", (Serializable) items));
        waitFor(Duration.ofMillis(50), capture::isFinishing);

        shadowOf(pages).receiveResult(replace, 9011, null);
        layOut(pages.getWindow().getDecorView());
        Drawable shown = ((ImageView) pages.findViewById(R.id.iv_content)).getDrawable();
        assertEquals(200, ((BitmapDrawable) shown).getBitmap().getWidth());
    }
}
