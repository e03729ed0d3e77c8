package app.history.launch;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Cameras.shootTwiceCancellingTheCrop(page);
    }
}
