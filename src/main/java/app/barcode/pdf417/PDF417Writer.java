/*
 * Turns a string into a PDF417 bit matrix sized to fit a requested width and height. encode checks
 * the format, reads optional hints into a PDF417 generator and into local margin and
 * error-correction values, then hands off to encodeLowLevel. encodeLowLevel builds the symbol once
 * at unit scale, rotates it when its orientation differs from the request, and picks the largest
 * whole scale that fits. It then builds the symbol again at that scale and passes it to
 * buildBarcodeMatrix, which adds the quiet-zone margin.
 */
package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.pdf417.encoder.Compaction;

import java.nio.charset.Charset;
import java.util.Map;

import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

public final class PDF417Writer implements Writer {

  /**
   * Error-correction level passed to generateBarcodeLogic when no ERROR_CORRECTION hint is given.
   */
  private static final int DEFAULT_ERROR_CORRECTION = 2;
  /**
   * Blank modules added on every side by buildBarcodeMatrix, so by default the output is 60 wider
   * and 60 taller than the scaled symbol.
   */
  private static final int DEFAULT_MARGIN = 30;

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                          Map<EncodeHintType,?> hints) throws WriterException {

    // Check content
    if (format != BarcodeFormat.PDF_417) {
      // Any other format is rejected with an unchecked exception, not a WriterException.
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    // Set hints for generator
    PDF417 pdf417 = new PDF417();
    int margin = DEFAULT_MARGIN;
    int errorCorrection = DEFAULT_ERROR_CORRECTION;

    // Each hint value is read through toString, so either a typed value or its string form works.
    // A non-numeric MARGIN or ERROR_CORRECTION throws NumberFormatException, an unknown compaction
    // or charset name throws as well, and PDF417_DIMENSIONS must be a Dimensions instance.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        pdf417.setCompact(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        pdf417.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        pdf417.setDimensions(dimensions.getMaxCols(),
                             dimensions.getMinCols(),
                             dimensions.getMaxRows(),
                             dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        pdf417.setEncoding(encoding);
      }
    }

    return encodeLowLevel(pdf417, contents, errorCorrection, width, height, margin);
  }

  private static BitMatrix encodeLowLevel(PDF417 pdf417, String contents, int errorCorrection, int width, int height,
      int margin) throws WriterException {
    pdf417.generateBarcodeLogic(contents, errorCorrection);
    // Each module is 1 pixel wide and each row 4 pixels high, which sets the symbol's aspect ratio
    // before any fitting.
    byte[][] originalScale = pdf417.getBarcodeMatrix().getScaledMatrix(1, 4);
    boolean rotated = false;
    // The XOR rotates only when the request is portrait (height > width) and the symbol is
    // landscape, or the reverse. For example, width 100 and height 300 with a symbol 120 wide and
    // 50 tall gives true ^ false, so it becomes 50 wide and 120 tall.
    if (height > width ^ originalScale[0].length < originalScale.length) {
      originalScale = rotateMatrix(originalScale);
      rotated = true;
    }

    // Integer division that ignores the margin. For example, width 400 on a 120-wide symbol gives
    // 3, height 100 on 50 rows gives 2, so scale is 2.
    int scaleX = width / originalScale[0].length;
    int scaleY = height / originalScale.length;
    int scale = scaleX < scaleY ? scaleX : scaleY;

    if (scale > 1) {
      // The symbol is built again at full scale rather than stretched, keeping the 1:4 row ratio.
      // It is rotated again because the generator always returns it unrotated.
      byte[][] scaledMatrix = pdf417.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);
      if (rotated) {
        scaledMatrix = rotateMatrix(scaledMatrix);
      }
      return buildBarcodeMatrix(scaledMatrix, margin);
    }
    // When the scale is 1 or less, the unit-scale symbol is used, even if it is larger than the
    // requested size.
    return buildBarcodeMatrix(originalScale, margin);
  }

  private static BitMatrix buildBarcodeMatrix(byte[][] inputMatrix, int margin) {
    int rows = inputMatrix.length + 2 * margin;
    int cols = inputMatrix[0].length + 2 * margin;
    BitMatrix outputMatrix = new BitMatrix(cols, rows);
    outputMatrix.clear();
    // Input rows are written from the bottom up: row 0 lands at y = rows - margin - 1, so the
    // image is flipped vertically.
    for (int i = 0, y = rows - margin - 1; i < inputMatrix.length; i++, y--) {
      byte[] inputMatrixY = inputMatrix[i];
      for (int j = 0; j < inputMatrix[0].length; j++) {
        // Only the byte value 1 sets a module. Anything else stays clear.
        if (inputMatrixY[j] == 1) {
          outputMatrix.set(j + margin, y);
        }
      }
    }
    return outputMatrix;
  }

  /**
   * Turns the array a quarter turn clockwise: element [i][j] moves to [j][rows-1-i], so a 2x3
   * input becomes 3x2 and [0][0] moves to [0][1].
   */
  private static byte[][] rotateMatrix(byte[][] matrix) {
    int x = matrix[0].length;
    int y = matrix.length;
    byte[][] rotated = new byte[x][y];
    for (int i = 0; i < matrix.length; i++) {
      int offset = matrix.length - i - 1;
      for (int j = 0; j < matrix[0].length; j++) {
        rotated[j][offset] = matrix[i][j];
      }
    }
    return rotated;
  }
}
