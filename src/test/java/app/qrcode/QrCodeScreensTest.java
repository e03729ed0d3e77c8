package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.identify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.flashlight.KeyValueStore;
import qrcode.QrCodeUtils;

/** The QR screens: the preview of a created code, and a scanned code's text with copy. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeScreensTest {

    @Test
    public void previewShowsCreatedCodeAndCaption() {
        Bitmap code = QrCodeUtils.createQrCode("https://example.org/tree/17");
        assertNotNull(code);
        KeyValueStore.getInstance().put("qrCodeImg", code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodePreviewActivity.class)
                .putExtra("content", "tree 17");
        QrCodePreviewActivity activity = Robolectric.buildActivity(QrCodePreviewActivity.class, intent).setup().get();

        ImageView image = activity.findViewById(R.id.iv_qr_code);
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
        assertEquals("WIFI:S:forest;T:WPA;P:oak;;", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
