/*
 * Downloads the bytes at a URL and decodes them into an Android Bitmap. downloadBitmap opens the
 * stream, copyStream moves it in 1024-byte chunks into an in-memory byte buffer, and BitmapFactory
 * decodes the collected bytes in one pass.
 */
package app.flashlight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapDownloader {
    /**
     * Returns null on any I/O failure or when the bytes are not a decodable image; the input
     * stream is always closed.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;

        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);

            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();

            out = new BufferedOutputStream(dataStream, 1024);
            copyStream(in, out);
            // BufferedOutputStream holds up to 1024 bytes, so without this flush the last partial
            // chunk would stay in its buffer and toByteArray would return truncated data.
            out.flush();

            final byte[] data = dataStream.toByteArray();
            // decodeByteArray returns null for bytes it cannot decode, so the caller gets null.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Only reached after an IOException, when bitmap is still null.
        return bitmap;
    }

    private static void copyStream(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[1024];
        int len1 = 0;
        // read returns -1 only at end of stream, so every chunk, including a short final one, is
        // written with its actual length.
        while ((len1 = in.read(buffer)) != -1) {
            out.write(buffer, 0, len1);
        }
    }

    public static float decoyFloat() {
        return 0.46899348F;
    }
}
