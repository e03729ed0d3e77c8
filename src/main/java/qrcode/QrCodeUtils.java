package qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (zxing), plain or with a logo in the middle.
 */
public final class QrCodeUtils {

    /**
     * Side of the square bitmap in pixels, for both the code and the logo layout.
     */
    private static final int SIZE = 500;

    private QrCodeUtils() {
    }

    /** The code of the text as a square bitmap, or null for empty text. */
    public static Bitmap createQrCode(String content) {
        return encode(content, ErrorCorrectionLevel.M);
    }

    /** The code with the logo drawn over its middle fifth; the high correction level keeps it readable. */
    public static Bitmap createQrCodeWithLogo(String content, Bitmap logo) {
        // Level H lets about 30% of the code be damaged, so the logo can cover part of it.
        Bitmap qr = encode(content, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            // No code (empty text or an encode error) gives null; a missing logo gives the plain
            // code.
            return qr;
        }
        // With SIZE 500 the logo is 100 px, placed at 200..300 on both axes: 4% of the area.
        int logoSize = SIZE / 5;
        int left = (SIZE - logoSize) / 2;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String content, ErrorCorrectionLevel level) {
        // Empty or null text gives null, not an exception.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // A quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            // Text the writer can't encode gives null.
            return null;
        }
        // Row-major: pixel (x, y) sits at y * SIZE + x.
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // createBitmap gives a mutable bitmap, so the logo can be drawn onto it later.
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }
}
