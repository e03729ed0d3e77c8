package testing;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The camera that a camera screen's CameraView drives. */
public final class Cameras {
    private Cameras() {
    }

    /** A back camera (id 0) for the screen to open. */
    public static void addBackCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Hands the open camera of the screen's field {@code cameraView} a preview frame, which the shutter takes. */
    public static void previewFrame(Object screen) {
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(screen, "cameraView"), "controller"), "camera");
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
    }
}
