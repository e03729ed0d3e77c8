package com.app.identify.ui.identify.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.app.identify.R;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The word result's full-screen picture: shows the picture file it is given, and closes without one. */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void showsThePictureFile() {
        Utils.init(RuntimeEnvironment.getApplication());
        // The 120 px width is checked on the shown drawable to tie it to this file.
        Bitmap page = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
        // save returns false on failure, and the assert stops the test before the page is given a
        // file that was not written.
        assertTrue(ImageUtils.save(page, file, Bitmap.CompressFormat.JPEG));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("filePath", file.getAbsolutePath());
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        PhotoView view = activity.findViewById(R.id.photo_view);
        assertNotNull(view.getDrawable());
        assertEquals(120, view.getDrawable().getIntrinsicWidth());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesWithoutAFile() {
        // With no filePath, the page finishes during setup.
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
