package app.history.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.maning.mlkitscanner.scan.ScanPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.ai.IdentifyManager;
import app.module.identify.R;

/** QR scan: a scanned code's text is shown on the result page and copied from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeResultActivityTest {

    /**
     * Writes a 300×300 PNG of the code to the cache folder and returns its file URI, as the picker
     * would. The class's NATIVE graphics mode gives the bitmap real pixels for the scanner to
     * decode.
     */
    private static Uri qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // A set module is drawn black and an empty one white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aScannedCodeIsShownAndCopied() throws Exception {
        // A plain host starts the scan. Robolectric only records started activities, so each one
        // the flow starts is built by hand from its recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IdentifyManager.getInstance().startQrScan(host, false);
        Intent scan = shadowOf(host).getNextStartedActivity();
        ScanPreviewActivity scanner = Robolectric.buildActivity(ScanPreviewActivity.class, scan).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        // The view at index 1 of the content root starts the picture picker for a result.
        root.getChildAt(1).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        // Hands back the picture file as if it had been picked.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrPicture("https://forest.example/tree/42")));
        shadowOf(Looper.getMainLooper()).idle();

        // The result page is started from the host that began the scan, not from the scanner.
        Intent shown = shadowOf(host).getNextStartedActivity();
        assertEquals(QrCodeResultActivity.class.getName(), shown.getComponent().getClassName());
        QrCodeResultActivity page = Robolectric.buildActivity(QrCodeResultActivity.class, shown).setup().get();
        assertEquals("https://forest.example/tree/42", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        page.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://forest.example/tree/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutATextThePageCloses() {
        // Built with no intent, so there is no text to show.
        QrCodeResultActivity page = Robolectric.buildActivity(QrCodeResultActivity.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
