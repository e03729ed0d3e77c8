package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.identify.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.flashlight.KeyValueStore;
import qrcode.QrCodeUtils;

/** The QR screens: creating a code (plain and with a logo), its preview, and a scanned code's text with copy. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScreensTest {

    /**
     * Reads the text back with ZXing, so the tests check what the code encodes, not its pixels.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel, row by row with stride w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer thresholds by local blocks rather than one global level.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        // ZXing throws if it finds no code, which fails the test.
        return new QRCodeReader().decode(image).getText();
    }

    @Test
    public void createdCodeHoldsTheTextWithAndWithoutLogo() throws Exception {
        // The create screen reads its text from the store, not from the intent.
        KeyValueStore.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", "oak #42 at the north gate");
        QrCodeCreateActivity activity = Robolectric.buildActivity(QrCodeCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeCreateActivity.class)).setup().get();
        // With content present the screen stays open; compare createWithoutContentCloses.
        assertFalse(activity.isFinishing());
        ImageView code = activity.findViewById(R.id.iv_qr_code);
        Bitmap plain = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertEquals("oak #42 at the north gate", decode(plain));

        // A solid 60×60 square; the code must still decode with it drawn in.
        Bitmap logo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(46, 125, 50));
        activity.onBitmapSelected(logo);
        Bitmap withLogo = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The logo gives a new bitmap instead of changing the plain one.
        assertNotSame(plain, withLogo);
        assertEquals("oak #42 at the north gate", decode(withLogo));

        activity.findViewById(R.id.tv_complete).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QrCodePreviewActivity.class.getName(), next.getComponent().getClassName());
        // The preview gets the image through the store under "qrCodeImg" as the same object.
        assertSame(withLogo, KeyValueStore.getInstance().get("qrCodeImg"));
        // The create screen closes once it hands over to the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createWithoutContentCloses() {
        // The store is a singleton, so the key is removed rather than assumed absent.
        KeyValueStore.getInstance().remove("CREATE_QR_CODE_CONTENT_KEY");
        QrCodeCreateActivity activity = Robolectric.buildActivity(QrCodeCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrCodeCreateActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewShowsCreatedCodeAndCaption() {
        // createQrCode can return null, checked on the next line.
        Bitmap code = QrCodeUtils.createQrCode("https://example.org/tree/17");
        assertNotNull(code);
        KeyValueStore.getInstance().put("qrCodeImg", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodePreviewActivity.class)
                .putExtra("content", "tree 17");
        QrCodePreviewActivity activity = Robolectric.buildActivity(QrCodePreviewActivity.class, intent).setup().get();

        ImageView image = activity.findViewById(R.id.iv_qr_code);
        // The preview shows the very bitmap put in the store.
        assertSame(code, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals("tree 17", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // the store hands the image over once
        assertEquals(null, KeyValueStore.getInstance().get("qrCodeImg"));
    }

    @Test
    public void scanResultShowsTextAndCopies() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("IDENTIFY_QR_CODE_RESULT_DATA", "WIFI:S:forest;T:WPA;P:oak;;");
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();

        assertEquals("WIFI:S:forest;T:WPA;P:oak;;", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts that same raw text on the clipboard as its first item.
        assertEquals("WIFI:S:forest;T:WPA;P:oak;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
