package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.apkupdate.ApkDownloadService;
import app.home2.R;
import sdk.core.data.remote.model.update.VersionInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    /**
     * Builds the update info from JSON as the back end sends it: must 0 is an optional update and
     * 1 a forced one. The loopback apk URL is only passed to the service and never fetched here.
     */
    private static VersionInfo version(int must) {
        return new Gson().fromJson("{\"must\":" + must + ",\"content\":\"修复若干问题\",\"apk\":\"http://127.0.0.1/app.apk\"}", VersionInfo.class);
    }

    @Test
    public void optionalUpdateDownloadsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity, version(0));
        dialog.show();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.negativeButton).getVisibility());

        dialog.findViewById(R.id.positiveButton).performClick();
        // Lets posted work run, so the dismiss has taken effect before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(ApkDownloadService.class.getName(), service.getComponent().getClassName());
        // The download service gets the apk URL under "appurl".
        assertEquals("http://127.0.0.1/app.apk", service.getStringExtra("appurl"));
    }

    @Test
    public void forcedUpdateStaysOpenAndDownloadsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity, version(1));
        dialog.show();
        // A forced update has no cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());

        Button confirm = dialog.findViewById(R.id.positiveButton);
        // Clicked twice to check that a second tap starts no second download.
        confirm.performClick();
        confirm.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("正在下载更新...", confirm.getText().toString());
        // Consumes the first download start; the null after it proves the second tap started none.
        shadowOf(activity).getNextStartedService();
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void cancelOfAnOptionalUpdateJustCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity, version(0));
        dialog.show();
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling an optional update closes the dialog without a download.
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
