package app.barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;
import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class PDF417Reader implements Reader, MultipleBarcodeReader {

  /**
   * Returns one Result per point set the detector reports. Any FormatException or
   * ChecksumException from a single code aborts the whole call. Each point set needs eight
   * entries, and entries 4 to 7 go to the decoder.
   */
  private static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multiple)
          throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : detectorResult.getPoints()) {
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7], getMinWidth(points), getMaxWidth(points));
      Result result = new Result(decoderResult.getText(),
          decoderResult.getRawBytes(),
          points,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      Object extraMetadata = decoderResult.getOther();
      if (extraMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, extraMetadata);
      }
      results.add(result);
    }
    return results.toArray(new Result[results.size()]);
  }

  private static int getMaxWidth(ResultPoint[] p) {
    // Widths are horizontal pixel distances between paired points. The second pair of each side is
    // scaled by 17/18 with the multiplication done first, so a distance of 36 becomes 612 / 18 =
    // 34.
    return Math.max(
        Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
        Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
  }

  /**
   * Uses the same pairs and scaling as getMaxWidth. A missing point yields Integer.MAX_VALUE here
   * rather than 0, so a missing pair does not drag the minimum down to zero.
   */
  private static int getMinWidth(ResultPoint[] p) {
    return Math.min(
        Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * A null point yields Integer.MAX_VALUE, which is neutral for a minimum. Otherwise this returns
   * the horizontal distance truncated to int.
   */
  private static int pointDistanceOrMax(ResultPoint pattern1, ResultPoint pattern2) {
    if (pattern1 == null || pattern2 == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(pattern1.getX() - pattern2.getX());
  }

  /**
   * A null point yields 0, which is neutral for a maximum.
   */
  private static int pointDistance(ResultPoint pattern1, ResultPoint pattern2) {
    if (pattern1 == null || pattern2 == null) {
      return 0;
    }
    return (int) Math.abs(pattern1.getX() - pattern2.getX());
  }

  /**
   * Locates and decodes PDF417 codes in an image.
   *
   * @return {@link Result}s encapsulating the results of decoding barcodes in the image
   * @throws NotFoundException if no PDF417 code can be found
   */
  @Override
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
    return decodeMultiple(image, null);
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image,
                                 Map<DecodeHintType, ?> hints) throws NotFoundException {
    // Decoding errors are reported as "not found", so callers of this overload only ever see
    // NotFoundException.
    try {
      return decodeAll(image, hints, true);
    } catch (FormatException | ChecksumException ignored) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @return a {@link Result} encapsulating the result of decoding a barcode in the image
   * @throws NotFoundException if a PDF417 code cannot be found,
   * @throws FormatException if a PDF417 cannot be decoded
   * @throws ChecksumException if a potential PDF417 code has a checksum error
   */
  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    // With multiple set to false the detector looks for one code, and only the first result is
    // returned.
    Result[] result = decodeAll(image, hints, false);
    if (result == null || result.length == 0 || result[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return result[0];
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

}
