package app.identify.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.scan.forestscan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** Torch and SOS over CameraManager.setTorchMode, on Robolectric's camera manager. */
@RunWith(RobolectricTestRunner.class)
public class FlashlightActivityTest {

    private CameraManager cameraManager;

    @Before
    public void backCameraWithFlash() {
        Context context = RuntimeEnvironment.getApplication();
        // The device reports a flash, which the screen may check before using the torch.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics frontShadow = Shadow.extract(front);
        frontShadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        frontShadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics backShadow = Shadow.extract(back);
        backShadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        backShadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", front);
        shadowOf(cameraManager).addCamera("1", back);
    }

    @Test
    public void switchTurnsTheBackTorchOnAndLeavingTurnsItOff() {
        ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
        FlashlightActivity activity = controller.get();
        CheckBox box = activity.findViewById(R.id.cb_switch_status);
        // setChecked runs the listener at once, so the torch state is checked without idling.
        box.setChecked(true);
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));
        box.setChecked(false);
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));

        // The lamp itself toggles too, with its on and off marks
        activity.findViewById(R.id.rl_flashlight).performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_on).getVisibility());
        // Leaving the screen must turn the torch off.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
    }

    /** The back torch's state; never set counts as off. */
    private boolean torchOn() {
        try {
            // This throws NullPointerException for an id whose torch was never set, so the catch
            // reports that as off.
            return shadowOf(cameraManager).getTorchMode("1");
        } catch (NullPointerException neverSet) {
            return false;
        }
    }

    @Test
    public void sosBlinksUntilTappedAgain() throws Exception {
        FlashlightActivity activity = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        activity.findViewById(R.id.tv_sos).performClick();
        boolean sawOn = false;
        boolean sawOffAfterOn = false;
        // SOS blinks on real time. The loop waits up to 3 s for the torch to come on and then go
        // off again.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && !sawOffAfterOn) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            boolean on = torchOn();
            if (on) {
                sawOn = true;
            } else if (sawOn) {
                sawOffAfterOn = true;
            }
        }
        assertTrue(sawOn && sawOffAfterOn);
        activity.findViewById(R.id.tv_sos).performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
        // After 700 ms it is still off, so no blink that was already queued turns it back on.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
    }
}
