package app.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import filename.FileNameProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both callbacks set done, so await can stop on either success or error.
     */
    private static class Result implements ImageCompressor.ResultCallback {
        File file;
        Throwable error;
        boolean done;

        @Override
        public void onSuccess(File file) {
            this.file = file;
            done = true;
        }

        @Override
        public void error(Throwable e) {
            error = e;
            done = true;
        }
    }

    /**
     * The test waits at most 400 * 25 ms = 10 s. The main looper is idled each round so that
     * callbacks posted to the main thread are run.
     */
    private static void await(Result result) throws InterruptedException {
        for (int i = 0; i < 400 && !result.done; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the compressor", result.done);
    }

    private File picture(String name, int width, int height) throws Exception {
        // Random opaque pixels from a fixed seed give the same picture on every run and leave JPEG
        // little to squeeze.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * height];
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha is forced to 0xff. nextInt(0xffffff) yields 0 to 0xfffffe for the colour.
            pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void bigPhotoIsHalvedAndWrittenUnderTheGivenName() throws Exception {
        // 2400 x 1800 is expected to come back as 1200 x 900, half on each side.
        File source = picture("big.jpg", 2400, 1800);
        File target = new File(context.getFilesDir(), "out");
        Result result = new Result();
        ImageCompressor.compressImage(context, source, target.getAbsolutePath(), result,
                (FileNameProvider) originalPath -> "pic.jpg");
        await(result);
        assertNull(result.error);
        assertEquals(new File(target, "pic.jpg"), result.file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, which is enough to read the size without loading the
        // pixels.
        options.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.FileInputStream(result.file)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        assertEquals(1200, options.outWidth);
        assertEquals(900, options.outHeight);
        // The output must also be smaller than the source, not only differently sized.
        assertTrue(result.file.length() < source.length());
    }

    @Test
    public void smallPicturesAndGifsComeBackUntouched() throws Exception {
        File small = picture("small.jpg", 64, 48);
        Result result = new Result();
        ImageCompressor.compressImage(context, small, context.getFilesDir().getAbsolutePath(), result, null);
        await(result);
        // A 64 x 48 picture is not recompressed. The same file object comes back.
        assertEquals(small, result.file);

        // The content is really JPEG and only the name says GIF, in upper case. The decision rests
        // on the extension, with case ignored.
        File gif = new File(context.getCacheDir(), "moving.GIF");
        assertTrue(picture("tmp.jpg", 1000, 1000).renameTo(gif));
        Result gifResult = new Result();
        ImageCompressor.compressImage(context, gif, context.getFilesDir().getAbsolutePath(), gifResult, null);
        await(gifResult);
        assertEquals(gif, gifResult.file);
    }

    @Test
    public void missingPictureReportsAnError() throws Exception {
        Result result = new Result();
        // A missing source is reported through error, and onSuccess is never called.
        ImageCompressor.compressImage(context, new File(context.getCacheDir(), "none.jpg"),
                context.getFilesDir().getAbsolutePath(), result, null);
        await(result);
        assertNull(result.file);
        assertNotNull(result.error);
    }
}
