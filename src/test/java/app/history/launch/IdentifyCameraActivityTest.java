package app.history.launch;

import static org.junit.Assert.assertEquals;
import static testing.Views.layOut;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.toolkit.identify.R;

import testing.Cameras;

/** Identify from the camera: shoot, crop, and back to the camera. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyCameraActivityTest {

    @Test
    public void takesAnotherPhotoAfterACancelledCrop() {
        Cameras.addBackCamera();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyCameraActivity.class)
                .putExtra("IDENTIFY_TYPE", 4);
        IdentifyCameraActivity page = Robolectric.buildActivity(IdentifyCameraActivity.class, intent).setup().get();
        layOut(page.getWindow().getDecorView());
        for (int photo = 0; photo < 2; photo++) {
            Cameras.previewFrame(page);
            page.findViewById(R.id.take_photo_button).performClick();
            assertEquals(View.VISIBLE, page.findViewById(R.id.crop_container).getVisibility());
            page.findViewById(R.id.ll_cancel).performClick();
            assertEquals(View.INVISIBLE, page.findViewById(R.id.crop_container).getVisibility());
        }
    }
}
