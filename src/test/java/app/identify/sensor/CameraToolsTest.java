package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.view.View;
import android.widget.ImageView;

import com.scan.forestscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import app.camera.overlay.CameraView;

/** The camera tools, on Robolectric's camera (android.hardware.Camera). */
@RunWith(RobolectricTestRunner.class)
public class CameraToolsTest {

    /**
     * Camera id 0 faces back, mounted at 90 degrees, and id 1 faces front, at 270. The tests check
     * which id was opened and that frames are rotated upright.
     */
    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
    }

    /** The camera the screen's camera view drives (null when none is open). */
    static Camera camera(CameraView view) {
        // Read by reflection through the fields "controller" and "camera". Renaming either field
        // breaks every test here.
        Object driver = ReflectionHelpers.getField(view, "controller");
        return ReflectionHelpers.getField(driver, "camera");
    }

    /** One 640x480 NV21 preview frame: mid grey. */
    static byte[] greyFrame() {
        // NV21 holds a full-size Y plane plus a half-size interleaved VU plane: 640 * 480 * 3 / 2
        // = 460800 bytes. The value 128 is mid luma and neutral chroma.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        return frame;
    }

    @Test
    public void protractorFreezesTheFrameAndMeasuresAgain() {
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.camera_view);
        Camera camera = camera(cameraView);
        assertNotNull(camera);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // A frame must reach the preview callback before the click, or there is nothing to freeze.
        shadowOf(camera).invokePreviewCallback(greyFrame());

        activity.findViewById(R.id.tv_status).performClick();
        ImageView lock = activity.findViewById(R.id.iv_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        Bitmap frozen = ((BitmapDrawable) lock.getDrawable()).getBitmap();
        // The back camera is turned 90 degrees: the frame stands upright
        assertEquals(480, frozen.getWidth());
        assertEquals(640, frozen.getHeight());
        // Freezing releases the camera. Measuring again opens a new one, so it is fetched through
        // camera(cameraView) again rather than reusing the variable.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(activity.getString(R.string.pub_identify_re_measure),
                ((android.widget.TextView) activity.findViewById(R.id.tv_status)).getText().toString());

        activity.findViewById(R.id.tv_status).performClick();
        assertEquals(View.INVISIBLE, lock.getVisibility());
        assertTrue(shadowOf(camera(cameraView)).isPreviewing());
    }

    @Test
    public void magnifierZoomsInAndOut() {
        MagnifierActivity activity = Robolectric.buildActivity(MagnifierActivity.class).setup().get();
        Camera camera = camera(activity.findViewById(R.id.camera_view));
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        // Each zoom step moves by half of max-zoom: in from 0 to 5, out from 5 back to 0.
        parameters.set("max-zoom", "10");
        activity.findViewById(R.id.iv_zoom_in).performClick();
        assertEquals(5, camera.getParameters().getZoom());
        activity.findViewById(R.id.iv_zoom_out).performClick();
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void mirrorUsesTheFrontCameraAndFreesItWhenHidden() {
        org.robolectric.android.controller.ActivityController<MirrorActivity> controller =
                Robolectric.buildActivity(MirrorActivity.class).setup();
        CameraView cameraView = controller.get().findViewById(R.id.camera_view);
        Camera camera = camera(cameraView);
        // Id 1 is the front camera registered in cameras().
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        controller.pause().stop();
        assertTrue(shadowOf(camera).isReleased());
        // Once stopped, the view drops its camera reference, not only releases it.
        assertNull(camera(cameraView));
    }

    @Test
    public void plumbLineFollowsTheRotationVector() {
        Sensor rotation = SensorToolsTest.addSensor(Sensor.TYPE_ROTATION_VECTOR);
        PlumbLineActivity activity = Robolectric.buildActivity(PlumbLineActivity.class).setup().get();
        // Upright phone (90 degrees about X) turned 30 degrees about its own Z axis: q = qx * qz
        double a = Math.toRadians(90) / 2;
        double b = Math.toRadians(30) / 2;
        float w = (float) (Math.cos(a) * Math.cos(b));
        float x = (float) (Math.sin(a) * Math.cos(b));
        float y = (float) (-Math.sin(a) * Math.sin(b));
        float z = (float) (Math.cos(a) * Math.sin(b));
        SensorToolsTest.send(rotation, x, y, z, w);
        String shown = SensorToolsTest.text(activity, R.id.tv_value);
        // Only digits and the minus sign are kept, so a degree mark or unit in the text is
        // dropped.
        int degrees = Integer.parseInt(shown.replaceAll("[^-0-9]", ""));
        assertEquals(30, Math.abs(degrees), 1);
        // The view is rotated opposite to the shown angle, to within one degree.
        assertEquals(-activity.findViewById(R.id.plumb_line_view).getRotation(), (float) Integer.signum(degrees) * Math.abs(degrees), 1f);
    }
}
