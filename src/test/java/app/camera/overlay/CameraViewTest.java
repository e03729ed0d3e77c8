package app.camera.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The camera view the camera screens share: flash, shutter and the front camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraViewTest {

    private static Camera camera(CameraView view) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "controller"), "camera");
    }

    @Test
    public void flashShutterAndFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraView view = new CameraView(activity);
        activity.setContentView(view);
        Bitmap[] taken = {null};
        view.setTakePictureCallBack((bitmap, rotation) -> taken[0] = bitmap);
        view.startPreview();
        Camera camera = camera(view);
        ShadowCamera.ShadowParameters parameters = Shadow.extract(camera.getParameters());
        parameters.setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
                Camera.Parameters.FLASH_MODE_TORCH);

        view.setFlashMode(1);
        assertEquals(1, view.getFlashMode());
        assertEquals(Camera.Parameters.FLASH_MODE_ON, camera.getParameters().getFlashMode());
        view.setFlashMode(0);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // The shutter (takePicture) takes the still from the last preview frame
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        view.takePicture();
        assertNotNull(taken[0]);
        assertEquals(480, taken[0].getWidth());

        view.stopPreview();
        assertTrue(shadowOf(camera).isReleased());
        view.setCameraType(1);
        view.startPreview();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
