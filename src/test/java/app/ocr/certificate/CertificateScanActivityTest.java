package app.ocr.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Toasts.lastToast;
import static testing.Waits.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.scanner.identify.R;
import backend.BackendServer;

/**
 * ID and bank card scan: a picked card photo goes through the app server's token to the (stand-in)
 * Baidu idcard / bankcard service; the result page lists the card's fields and copies them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures are real pixels: the services read them
public class CertificateScanActivityTest {

    static {
        // before the app starts: it reads the server setting once
        BackendServer.start();
    }

    /**
     * The cached token is removed so it is fetched again from this run's server.
     */
    @Before
    public void setUp() {
        // the recognition token comes from this run's app server
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("OCR_TOKEN_KEY");
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Camera and both storage permissions are granted, so the album pick is not held up on any
        // API level.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // the first-use card previews were seen already
        com.tencent.mmkv.MMKV.defaultMMKV().encode("isFirstShowIdCardPreview", false);
        com.tencent.mmkv.MMKV.defaultMMKV().encode("isFirstShowBankCardPreview", false);
    }

    /** A card photo whose printed lines the stand-in reads (a QR code holding them). */
    private static Uri card(String lines) throws Exception {
        // 20 + 460 + 20 = 500, so the code keeps a 20 px white margin on every side.
        Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The UTF-8 hint keeps the Chinese field names intact in the code.
        BitMatrix matrix = new QRCodeWriter().encode(lines, BarcodeFormat.QR_CODE, 460, 460,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 460; x++) {
            for (int y = 0; y < 460; y++) {
                if (matrix.get(x, y)) {
                    bitmap.setPixel(20 + x, 20 + y, Color.BLACK);
                }
            }
        }
        // Named by the hash of the lines, so different cards get different files and the same card
        // overwrites its own.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card" + lines.hashCode() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored and the pixels are kept exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The type is 100 for an ID card and 101 for a bank card.
     */
    private static CertificateScanActivity scan(int type, Uri photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificateScanActivity.class)
                .putExtra("certificate_type", type);
        CertificateScanActivity page = Robolectric.buildActivity(CertificateScanActivity.class, intent).setup().get();
        page.findViewById(R.id.album_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick appears in both queues, and both are drained so the waits below see only the
        // result page.
        shadowOf(page).getNextStartedActivity(); // the same pick, in the plain list
        // Delivers the photo as the pick's result, which starts recognition.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        return page;
    }

    @Test
    public void idCardFieldsAreListedAndCopied() throws Exception {
        CertificateScanActivity page = scan(100, card("姓名:张三\n性别:男\n民族:汉\n出生:19900101\n住址:北京市东城区\n公民身份号码:110101199001011234"));
        // Recognition is asynchronous, so wait until the result page is started.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(CertificateScanResultActivity.class.getName(), result.getComponent().getClassName());
        // The scan page finishes once it hands over to the result page.
        assertTrue(page.isFinishing());

        CertificateScanResultActivity list = Robolectric.buildActivity(CertificateScanResultActivity.class, result).setup().get();
        list.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy uses the page's own labels rather than the card's wording, one field per line
        // with a trailing newline.
        assertEquals("姓名:张三\n性别:男\n民族:汉\n出生:19900101\n住址:北京市东城区\n公民身份证号码:110101199001011234\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bankCardShowsItsTypeAndAPhotoWithoutACardCloses() throws Exception {
        CertificateScanActivity page = scan(101, card("bank_card_number:6222 0000 1111 2222\nvalid_date:12/30\nbank_name:示例银行\nbank_card_type:credit\nholder_name:李四"));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        CertificateScanResultActivity list = Robolectric.buildActivity(CertificateScanResultActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The card type is copied as the page's own word, not the raw value "credit".
        assertEquals("银行卡卡号:6222 0000 1111 2222\n有效期:12/30\n银行名称:示例银行\n银行卡类型:信用卡\n持卡人:李四\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A photo with no card closes the scan page and shows the service's error code in a toast.
        CertificateScanActivity other = scan(101, card("no card here"));
        waitFor(other::isFinishing);
        assertTrue(lastToast().startsWith("errorCode:216202"));
    }
}
