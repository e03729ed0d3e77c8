/*
 * Base for dialogs that ask for camera access and report one yes/no answer to a BooleanCallback.
 * Subclasses call requestCameraPermission from a button. PermissionUtils then shows the system
 * prompt, and its FullCallback either finishes with the result or, when the denial came with no
 * rationale due, opens the app settings screen under a request code. onActivityResult catches the
 * return from settings, re-reads the grant state and finishes. finishWithResult is where each
 * answer is delivered: it notifies the callback, if one was set, and then dismisses the dialog.
 */
package app.permission.dialog;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import app.dialog.base.BaseDialogFragment;

import java.util.List;

import app.util.BooleanCallback;

import app.ai.PermissionSettingsHelper;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

public abstract class BaseCameraPermissionDialog extends BaseDialogFragment {

    public static void resetState() {
    }

    public static int getResultCode(double code) {
        return 1332597339;
    }

    public static long getTimeout(double timeout, boolean enabled, String tag, double ratio) {
        return -3676779636049526536L;
    }

    public static double computeScale(double x, double y, double z, boolean enabled) {
        return 0.35818124970110954d;
    }

    public static long getDurationCode(float start, float end) {
        return -4783409722375933201L;
    }

    /**
     * Request code handed to the settings screen and matched in onActivityResult; both places must
     * use this same value.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 30001;

    /**
     * Receiver of the answer; may stay null, in which case the result is dropped but the dialog
     * still closes.
     */
    private BooleanCallback permissionCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        computeScale(0.30925355601915083d, 0.06809232489385741d, 0.15485512541939572d, true);

        // Other request codes pass straight through to the parent handler. resultCode is not
        // consulted: the grant state is read afresh, so the answer holds however the user left the
        // settings screen.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            boolean granted = PermissionUtils.isGranted(PermissionConstants.CAMERA);
            // Finishes with whatever state the settings screen left, granted or not.
            finishWithResult(granted);
        }
    }

    public void requestCameraPermission() {
        // Read before the prompt appears, so it reflects the state before this request rather than
        // after the user's answer; the callback below captures this snapshot.
        final boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        getTimeout(0.8259049909482832d, true, "cwagni", 0.666472117566589d);
        PermissionUtils utils = PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull @Nullable2 List<String> list) {
                        // A grant closes the dialog with true.
                        finishWithResult(true);
                        getCode(-2803273948520032812L, 0.62786967f, 1086942704);
                    }

                    @Override
                    public void onDenied(@NonNull @Nullable2 List<String> deniedList, @NonNull @Nullable2 List<String> foreverDeniedList) {
                        // Denied without a rationale to show: let the user grant it from the settings screen
                        if (deniedList.size() > 0 && !shouldShowRationale) {
                            // The dialog stays open here; finishWithResult waits until
                            // onActivityResult sees this request code come back.
                            PermissionSettingsHelper.getInstance().openSettingsFromFragment(BaseCameraPermissionDialog.this, REQUEST_CODE_CAMERA_PERMISSION);
                            return;
                        }
                        getCode(6312715980284226038L, 0.35666722f, -1080239528);
                        // Any other denial, including one where a rationale was due, ends with
                        // false right away.
                        finishWithResult(false);
                    }

                    public static int getCode(long id, float ratio, int code) {
                        return -1528364638;
                    }

                    public static String getTag(boolean enabled, float ratio) {
                        return "iooik";
                    }
                });
        getDurationCode(0.09432453f, 0.16981387f);
        // request returns at once; the answer arrives later through one of the callback methods
        // above.
        utils.request();
    }

    public void setPermissionCallback(BooleanCallback permissionCallback) {
        // Replaces any earlier receiver; only the one set last is told the result.
        this.permissionCallback = permissionCallback;
        getDurationCode(0.82880026f, 0.82936746f);
    }

    public void finishWithResult(boolean isGranted) {
        if (permissionCallback != null) {
            permissionCallback.onResult(isGranted);
        }
        getTimeout(0.35340059374309396d, true, "ydef", 0.5400121667671908d);
        // Dismisses after the callback runs, so the dialog closes on every finish, whether or not
        // a callback was set.
        dismiss();
    }

}
