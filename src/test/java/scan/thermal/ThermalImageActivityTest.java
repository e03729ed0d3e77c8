package scan.thermal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.scan.forestscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import app.core.identify.ui.view.CameraGlView;
import app.module.identify.feature.identify.dialog.thermal.StoragePermissionDialog;

/** The thermal-look camera: the shutter freezes the frame, colours it like heat and offers to save it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThermalImageActivityTest {

    /**
     * Native graphics mode gives bitmaps real pixels, so the colour check below reads what the
     * colour map drew.
     */
    @Test
    public void shutterGivesAHeatColouredPictureToSave() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera 0 is registered as a back camera turned 90° before the activity starts, so it has
        // a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        ThermalImageActivity activity = Robolectric.buildActivity(ThermalImageActivity.class).setup().get();
        CameraGlView view = activity.findViewById(R.id.camera2_gl_surface_view);
        // Reads private fields by name ("camera" on both objects), so renaming either breaks this
        // test.
        Object driver = ReflectionHelpers.getField(view, "camera");
        Camera camera = ReflectionHelpers.getField(driver, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        // A bright frame (Y = 235): hot, so the colour map makes it near white-yellow
        byte[] frame = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(frame, 0, 640 * 480, (byte) 235);
        java.util.Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
        shadowOf(camera).invokePreviewCallback(frame);

        activity.findViewById(R.id.iv_take_pic).performClick();
        Bitmap picture = null;
        // Allows up to 200 rounds of 20 ms, about 4 s, for the capture to finish off the main
        // thread.
        for (int i = 0; i < 200 && picture == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            picture = ThermalImageActivity.getBitmap(activity);
        }
        assertNotNull(picture);
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Requires red above 240 and green above 200 in the ARGB pixel; the hex value is the
        // failure message.
        assertTrue(Integer.toHexString(pixel), ((pixel >> 16) & 0xff) > 240 && ((pixel >> 8) & 0xff) > 200);
        Fragment save = activity.getSupportFragmentManager().findFragmentByTag("savePicTips");
        assertTrue(save instanceof StoragePermissionDialog);
    }
}
