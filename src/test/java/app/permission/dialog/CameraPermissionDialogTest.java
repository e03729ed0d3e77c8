package app.permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.module.identify.R;

/**
 * The camera permission dialog reports each outcome once through its callback: decline, allow and
 * return from the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPermissionDialogTest {

    /**
     * Every answer is appended, so a test checks both the values and how many came.
     */
    private final List<Boolean> answers = new ArrayList<>();

    private CameraPermissionDialog show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CameraPermissionDialog dialog = new CameraPermissionDialog();
        dialog.setPermissionCallback(answers::add);
        dialog.show(host.getSupportFragmentManager(), "camera");
        // Idling runs the fragment transaction, so contentView exists when the test reads it.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void declineAnswersFalseAndCloses() {
        CameraPermissionDialog dialog = show();
        assertTrue(dialog.getDialog().isShowing());
        dialog.contentView.findViewById(R.id.tv_not_allow).performClick();
        assertEquals(List.of(false), answers);
        assertFalse(dialog.getDialog().isShowing());
    }

    @Test
    public void allowWithCameraGrantedAnswersTrue() {
        // Granted before the dialog is shown, so the allow click finds the camera already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraPermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_allow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), answers);
    }

    @Test
    public void returnFromSettingsAnswersWithTheCurrentGrant() {
        CameraPermissionDialog dialog = show();
        // Request 30001 is the settings round trip here. With nothing granted it answers false.
        dialog.onActivityResult(30001, 0, null);
        assertEquals(List.of(false), answers);

        answers.clear();
        CameraPermissionDialog again = show();
        // Granted after showing but before the result, so the answer reflects the grant at return
        // time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        again.onActivityResult(30001, 0, null);
        // another request code is not the settings round trip
        again.onActivityResult(3000, 0, null);
        // Only one true: request 3000 added no answer.
        assertEquals(List.of(true), answers);
    }
}
