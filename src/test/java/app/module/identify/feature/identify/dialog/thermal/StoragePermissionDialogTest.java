package app.module.identify.feature.identify.dialog.thermal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.module.identify.R;

/** The thermal image's save-permission dialog: save goes on only with the permission; cancel just closes. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionDialogTest {

    private AppCompatActivity activity;
    /**
     * JUnit creates a new instance for each test, so this count of callback calls starts at 0 in
     * every test.
     */
    private int saves;

    @Before
    public void setUp() {
        // The application is registered with the utilcode library before any dialog is built.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private StoragePermissionDialog show() {
        StoragePermissionDialog dialog = new StoragePermissionDialog();
        dialog.setCallback(() -> saves++);
        dialog.show(activity.getSupportFragmentManager(), "save");
        // show() commits the fragment transaction asynchronously; idling the main looper adds the
        // dialog and creates contentView before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void saveWithPermissionReportsAndCloses() {
        // Only this test grants the image permission, so the cancel test shows that closing does
        // not depend on it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StoragePermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_save).performClick();
        // Idling runs the dismiss transaction, so isAdded reflects the close.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saves);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void cancelClosesWithoutSaving() {
        StoragePermissionDialog dialog = show();
        dialog.contentView.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, saves);
        assertFalse(dialog.isAdded());
    }
}
