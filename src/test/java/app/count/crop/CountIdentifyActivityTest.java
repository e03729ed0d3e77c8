package app.count.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.layOut;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.plugin.identify.R;

/** The count camera: the chosen kind of object and a picked photo go on to the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class CountIdentifyActivityTest {

    @Test
    public void aPickedPhotoGoesToTheCropScreenWithTheChosenKind() throws Exception {
        // Granted up front so no permission request interrupts the flow; READ_MEDIA_IMAGES covers
        // newer API levels.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        CountIdentifyActivity page = Robolectric.buildActivity(CountIdentifyActivity.class).setup().get();
        layOut(page.getWindow().getDecorView());
        RecyclerView kinds = page.findViewById(R.id.rv_content);
        // Four kinds of object are offered.
        assertEquals(4, kinds.getAdapter().getItemCount());
        // The third kind, which maps to count type 1203 below.
        kinds.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.ll_album).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Cleared so the next started activity read is the crop screen, not the picker.
        shadowOf(page).clearNextStartedActivities();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beans.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The content does not matter; only the file's path is passed on.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadowOf(page).getNextStartedActivity();
        assertEquals(CountCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("filePath"));
        // The kind at index 2 arrives as 1203.
        assertEquals(1203, crop.getIntExtra("countTypeId", -1));
    }
}
