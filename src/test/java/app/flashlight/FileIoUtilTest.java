package app.flashlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** The file helpers the recognition calls use to read the picture they send. */
@RunWith(RobolectricTestRunner.class)
public class FileIoUtilTest {

    @Test
    public void readsWholeFilesAndRefusesMissingOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file is written by the test, so the read below has something to read.
        File picture = FileIoUtil.getPicFile(context);
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            // (byte) (i * 7) wraps modulo 256, for example i = 40 gives 280, which becomes 24. The
            // data covers all byte values, not just text, across 3000 bytes.
            data[i] = (byte) (i * 7);
        }
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(data);
        }
        // The picture path is fixed: pic.jpg in the app's files directory.
        assertEquals(new File(context.getFilesDir(), "pic.jpg"), picture);
        assertArrayEquals(data, FileIoUtil.readFileToBytes(picture.getAbsolutePath()));
        // A missing file throws FileNotFoundException. It never returns null or an empty array.
        try {
            FileIoUtil.readFileToBytes(new File(context.getFilesDir(), "none.jpg").getAbsolutePath());
            fail();
        } catch (FileNotFoundException expected) {
        }
        File dir = FileIoUtil.getTmpImgDir(context);
        assertTrue(dir.isDirectory());
        // An empty asset name returns null, while an unknown asset name returns an empty string.
        // The two cases differ.
        assertNull(FileIoUtil.readAssetText(""));
        assertEquals("", FileIoUtil.readAssetText("no-such-asset.txt"));
    }
}
