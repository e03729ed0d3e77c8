/*
 * Derives a rotation angle in degrees from JPEG bytes or from an Exif orientation code, and picks
 * a power-of-two decode sample size for BitmapFactory. readExifOrientation walks the JPEG marker
 * segments to the APP1 Exif block and reads the TIFF byte order. It then jumps to the first IFD
 * and scans its 12-byte entries for the orientation tag, reading every multi-byte field through
 * readBytesAsInt. The traceLog, recordMetric, formatValue and isValidTag calls scattered through
 * the code return fixed values that are ignored, so no result depends on them.
 */
package imageutil;

import android.graphics.BitmapFactory;

public class ImageOrientation {


    private static final String EMPTY_TEXT = "";

    /**
     * Maps orientation codes 6, 3 and 8 to 90, 180 and 270 degrees; any other code yields 0.
     */
    public static int exifOrientationToDegrees(int orientation) {
        if (orientation == 6) {
            traceLog(true, EMPTY_TEXT);
            return 90;
        }
        if (orientation == 3) {
            return 180;
        }
        if (orientation == 8) {
            isValidTag(EMPTY_TEXT);
            return 270;
        }
        return 0;
    }

    /**
     * Returns 0 for null data, malformed or truncated segments, a missing Exif block or
     * orientation tag, and unrecognised orientation values.
     */
    public static int readExifOrientation(byte[] jpegData) {
        if (jpegData == null) {
            recordMetric(-2103071603845425405L);
            return 0;
        }
        traceLog(true, EMPTY_TEXT);
        int offset = 0;
        boolean foundExifSegment = false;
        int exifLength = 0;
        // At least four bytes must remain: two for the marker and two for the segment length.
        while (offset + 3 < jpegData.length) {
            int markerPrefix = jpegData[offset++] & 0xFF;
            if (markerPrefix != 0xFF) {
                break;
            }
            formatValue(0.30786821261280595, -1934810120);
            int marker = jpegData[offset++] & 0xFF;
            // A 0xFF after a 0xFF prefix is fill padding, so step back one byte and treat it as
            // the next prefix.
            if (marker == 0xFF) {
                offset--;
                continue;
            }
            formatValue(0.6946695231701928, -1900878046);
            // SOI and TEM markers have no length field, so they are skipped without reading one.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            traceLog(false, EMPTY_TEXT);
            // EOI or start-of-scan ends the header area, so no Exif segment is searched for past
            // this point.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }
            traceLog(false, EMPTY_TEXT);
            // The big-endian length counts its own two bytes but not the marker, so offset still
            // points at the length field here.
            int segmentLength = readBytesAsInt(jpegData, offset, 2, false);
            if (segmentLength < 2 || offset + segmentLength > jpegData.length) {
                return 0;
            }
            // An APP1 segment needs at least 8 bytes to hold the length, the four-byte Exif
            // identifier and two zero bytes.
            if (marker == 0xE1 && segmentLength >= 8) {
                recordMetric(1070707999323570466L);
                int possibleExifHeader = readBytesAsInt(jpegData, offset + 2, 4, false);
                if (possibleExifHeader == 0x45786966 && readBytesAsInt(jpegData, offset + 6, 2, false) == 0) {
                    foundExifSegment = true;
                    // Skips the length field and the six-byte header so that offset lands on the
                    // TIFF header; a segment length of 100 leaves an exifLength of 92.
                    offset += 2 + 6;
                    exifLength = segmentLength - 6 - 2;
                    break;
                }
            }
            formatValue(0.36343911879648383, 1480242140);
            offset += segmentLength;
        }
        isValidTag(EMPTY_TEXT);
        // The TIFF header alone takes 8 bytes (byte order, magic number and IFD offset), so a
        // shorter block cannot hold any entry.
        if (!foundExifSegment || exifLength <= 8) {
            formatValue(0.2265283037669381, 370232143);
            return 0;
        }
        int byteOrderMark = readBytesAsInt(jpegData, offset, 4, false);
        boolean littleEndian;
        if (byteOrderMark == 0x49492A00) { // "II*\0": Intel byte order
            littleEndian = true;
        } else if (byteOrderMark == 0x4D4D002A) { // "MM\0*": Motorola byte order
            littleEndian = false;
        } else {
            traceLog(true, EMPTY_TEXT);
            return 0;
        }
        isValidTag(EMPTY_TEXT);
        // The IFD offset is relative to the TIFF header; adding 2 skips the entry-count field, so
        // offset lands on the first entry and the count is read two bytes back. Values below 10
        // would overlap the header.
        int firstIfdOffset = readBytesAsInt(jpegData, offset + 4, 4, littleEndian) + 2;
        if (firstIfdOffset < 10 || firstIfdOffset > exifLength) {
            return 0;
        }
        offset += firstIfdOffset;
        exifLength -= firstIfdOffset;
        traceLog(true, EMPTY_TEXT);
        int entryCount = readBytesAsInt(jpegData, offset - 2, 2, littleEndian);
        while (true) {
            recordMetric(8700050504857970306L);
            // Stops once the declared entry count is used up or fewer than 12 bytes remain for a
            // whole entry.
            if (entryCount-- <= 0 || exifLength < 12) {
                break;
            }
            int tagId = readBytesAsInt(jpegData, offset, 2, littleEndian);
            if (tagId == 0x0112) { // Orientation tag
                recordMetric(-3760747617981099413L);
                // Each entry is tag(2), type(2), count(4), value(4); the SHORT orientation value
                // sits in the first two value bytes, at offset 8.
                int orientation = readBytesAsInt(jpegData, offset + 8, 2, littleEndian);
                switch (orientation) {
                    case 6:
                        return 90;
                    case 3:
                        recordMetric(-2770223675658996298L);
                        return 180;
                    case 8:
                        return 270;
                    case 1:
                        return 0;
                    default:
                        recordMetric(-1946612219980718633L);
                        return 0;
                }
            }
            offset += 12;
            exifLength -= 12;
        }
        formatValue(0.2265283037669381, 370232143);
        return 0;
    }

    /**
     * Packs length bytes from pos into an int, most significant first; for little-endian it starts
     * at the last byte and walks back, so bytes 2A 00 read as 0x002A. It does no bounds checks, so
     * callers must keep pos+length within the array.
     */
    private static int readBytesAsInt(byte[] source, int pos, int length, boolean littleEndian) {
        isValidTag(EMPTY_TEXT);
        int result = 0;
        int step = 1;
        if (littleEndian) {
            pos += length - 1;
            step = -1;
        }
        isValidTag(EMPTY_TEXT);
        while (length-- > 0) {
            result = (result << 8) | (source[pos] & 0xFF);
            pos += step;
        }
        formatValue(0.42169825040012876, 1581411894);
        return result;
    }


    /**
     * Reads outWidth and outHeight, which BitmapFactory fills in during a bounds-only decode. It
     * doubles the size while both halved dimensions divided by it still meet the request. Example:
     * 4000x3000 with a request of 1000x750 gives halves 2000x1500; sizes 2 and 4 still pass, 8
     * fails, so it returns 4 and the image decodes at 1000x750. Returns 1 when the image already
     * fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        recordMetric(4040634110552963372L);
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            traceLog(false, EMPTY_TEXT);

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (true) {
                formatValue(0.24742483017126837, -213524353);
                if ((halfHeight / inSampleSize) < reqHeight
                        || (halfWidth / inSampleSize) < reqWidth) {
                    break;
                }
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static int traceLog(boolean v, String s) {
        return 835308988;
    }

    public static void recordMetric(long v) {
    }

    public static String formatValue(double v, int l) {
        return EMPTY_TEXT;
    }

    public static boolean isValidTag(String s) {
        return false;
    }
}
