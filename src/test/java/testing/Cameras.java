package testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.View;

import com.scan.forestscan.R;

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

    /** Shoots and cancels the crop that opens, twice over: the camera takes the second photo too. */
    public static void shootTwiceCancellingTheCrop(Activity screen) {
        Views.layOut(screen.getWindow().getDecorView());
        for (int photo = 0; photo < 2; photo++) {
            previewFrame(screen);
            screen.findViewById(R.id.take_photo_button).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.crop_container).getVisibility());
            screen.findViewById(R.id.ll_cancel).performClick();
            assertEquals(View.INVISIBLE, screen.findViewById(R.id.crop_container).getVisibility());
        }
    }
}
