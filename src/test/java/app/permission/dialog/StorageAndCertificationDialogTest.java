package app.permission.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.dialog.base.BaseDialogFragment;
import app.module.identify.R;

/**
 * The storage and certification permission dialogs answer through the same callback as the camera
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageAndCertificationDialogTest {

    private final List<Boolean> answers = new ArrayList<>();

    /**
     * Idling runs the fragment transaction, so contentView exists after this returns.
     */
    private void show(BaseDialogFragment dialog) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "permission");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storageDialogAnswersForPhotosAndTheSettingsRoundTrip() {
        StoragePermissionDialog closed = new StoragePermissionDialog();
        closed.setPermissionCallback(answers::add);
        show(closed);
        closed.contentView.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of(false), answers);
        assertFalse(closed.getDialog().isShowing());

        // on Android 13+ the photo permission is READ_MEDIA_IMAGES
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StoragePermissionDialog allowed = new StoragePermissionDialog();
        allowed.setPermissionCallback(answers::add);
        show(allowed);
        allowed.contentView.findViewById(R.id.tv_operation).performClick();
        ShadowLooper.idleMainLooper();
        // The answers list is shared by all three dialogs in this test, so each assertion includes
        // the earlier answers.
        assertEquals(List.of(false, true), answers);

        // back from the settings screen (request 3000) it answers with the grant as it stands
        StoragePermissionDialog fromSettings = new StoragePermissionDialog();
        fromSettings.setPermissionCallback(answers::add);
        show(fromSettings);
        // Here 30001 is not the settings round trip, so it adds no answer. Only 3000 does.
        fromSettings.onActivityResult(30001, 0, null);
        fromSettings.onActivityResult(3000, 0, null);
        assertEquals(List.of(false, true, true), answers);
    }

    @Test
    public void certificationDialogAsksForTheCamera() {
        CertificationPermissionDialog declined = new CertificationPermissionDialog();
        declined.setPermissionCallback(answers::add);
        show(declined);
        declined.contentView.findViewById(R.id.tv_disagree).performClick();
        assertEquals(List.of(false), answers);

        // Granted before the dialog is shown, so agreeing answers true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CertificationPermissionDialog agreed = new CertificationPermissionDialog();
        agreed.setPermissionCallback(answers::add);
        show(agreed);
        agreed.contentView.findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false, true), answers);
    }
}
