package app.barcode.pdf417;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

/** PDF417 write and read: what the writer draws, the reader decodes back. */
public class PDF417Test {

    /**
     * Draws set bits black and clear bits white, so the reader gets the code as an ordinary image.
     * HybridBinarizer turns it back into bits.
     */
    private static BinaryBitmap toImage(BitMatrix matrix) {
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    @Test
    public void writtenCodeReadsBack() throws Exception {
        // The text must survive a full write and read unchanged.
        BitMatrix matrix = new PDF417Writer().encode("FORESTSCAN-417 pine 0042", BarcodeFormat.PDF_417, 400, 200);
        Result result = new PDF417Reader().decode(toImage(matrix));
        assertEquals("FORESTSCAN-417 pine 0042", result.getText());
        assertEquals(BarcodeFormat.PDF_417, result.getBarcodeFormat());
    }

    @Test
    public void writerRejectsOtherFormats() {
        try {
            new PDF417Writer().encode("x", BarcodeFormat.QR_CODE, 100, 100);
            // Reached only when encode accepts a format it should refuse.
            throw new AssertionError("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
            // The message names the one format the writer accepts.
            assertTrue(expected.getMessage().contains("PDF_417"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void blankImageHasNoCode() throws Exception {
        // A new BitMatrix has every bit clear, so the image is all white.
        BinaryBitmap blank = toImage(new BitMatrix(200, 100));
        // decodeMultiple reports nothing found as an empty array; decode throws instead.
        assertEquals(0, new PDF417Reader().decodeMultiple(blank).length);
        try {
            new PDF417Reader().decode(blank);
            throw new AssertionError("expected NotFoundException");
        } catch (NotFoundException expected) {
            // a single decode with nothing found reports it
        }
    }
}
