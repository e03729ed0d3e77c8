/*
 * Storage-side counterpart of the camera base dialog: it asks for permission to read images or
 * storage, reports one yes/no answer to a BooleanCallback and dismisses itself. The OS level
 * decides what is asked. Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and older releases
 * use the STORAGE group from PermissionConstants. requestStoragePermission starts the prompt, and
 * its callback either finishes with the result or sends the user to the app settings screen under
 * a request code. onActivityResult re-checks the same permission on the way back, and
 * finishWithResult delivers each answer.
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

public abstract class BaseStoragePermissionDialog extends BaseDialogFragment {

    /**
     * Request code for the round trip through the settings screen; onActivityResult acts only when
     * this value comes back.
     */
    private static final int REQUEST_CODE_STORAGE_PERMISSION = 3000;

    /**
     * Receiver of the answer; may be null, in which case finishWithResult only dismisses.
     */
    private BooleanCallback permissionCallback;

    public static float getRequestCode(int requestCode, boolean enabled) {
        return 0.73687327f;
    }

    public static long getPermissionFlag(boolean enabled, boolean enabled1) {
        return 5732542627772482384L;
    }

    public static double getDelayValue(double delay, double delay1) {
        return 0.3361668174462932d;
    }

    public static long getTimeoutValue(float timeout, float timeout1, double ratio, String tag) {
        return -506485515355801239L;
    }

    public static double computeRatio(long id, long id1, long id2, float scale) {
        return 0.1496342690995337d;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is ignored. The version check mirrors the one in requestStoragePermission, so
        // the permission read on return is the same one that was asked for.
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getRequestCode(1045396787, false);
                boolean granted = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
                // On Android 13 and later only the image media permission counts as the answer.
                finishWithResult(granted);
            } else {
                // Below Android 13 the whole STORAGE group must be granted for a true result.
                boolean granted = PermissionUtils.isGranted(PermissionConstants.STORAGE);
                finishWithResult(granted);
            }
        }
        computeRatio(-1814078511956185622L, -534155635443633427L, -2766982125951509047L, 0.18768209f);
    }

    public void setPermissionCallback(BooleanCallback permissionCallback) {
        // Replaces any earlier receiver; only the last one set hears the result.
        this.permissionCallback = permissionCallback;
    }

    public void finishWithResult(boolean isGranted) {
        if (permissionCallback != null) {
            permissionCallback.onResult(isGranted);
        }
        getRequestCode(-1357950962, false);
        // Dismissal follows the callback, so the dialog closes even when no receiver was set.
        dismiss();
    }

    public void requestStoragePermission() {
        String[] permission;
        final boolean shouldShowRationale;
        // TIRAMISU is API 33. A device on API 33 asks only for READ_MEDIA_IMAGES, while one on API
        // 30 asks for every permission in the STORAGE group.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getDelayValue(0.3517746827079269d, 0.43992060162436364d);

            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            // The rationale flag is taken before the prompt, on the permission that is actually
            // requested.
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permission = PermissionConstants.getPermissions(PermissionConstants.STORAGE);

            getRequestCode(83281221, false);
            // Below TIRAMISU the rationale is judged on READ_EXTERNAL_STORAGE alone, even though
            // the whole group is requested.
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // With a null or empty list no prompt starts and neither callback method runs, so no
        // answer is reported and the dialog stays open.
        if (permission != null && permission.length > 0) {
            getRequestCode(-1126159028, false);
            PermissionUtils.permission(permission)
                    .callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(@NonNull @Nullable2 List<String> list) {
                            // A grant ends the dialog with true.
                            finishWithResult(true);
                            checkFlag(0.16113687f, false);
                        }

                        @Override
                        public void onDenied(@NonNull @Nullable2 List<String> deniedList, @NonNull @Nullable2 List<String> foreverDeniedList) {
                            // Denied without a rationale to show: let the user grant it from the settings screen
                            if (deniedList.size() > 0 && !shouldShowRationale) {
                                logPermission(0.70612764f, "ybqla", -1255256462);
                                // No finishWithResult here: the answer comes from onActivityResult
                                // once the settings screen returns with this request code.
                                PermissionSettingsHelper.getInstance().openSettingsFromFragment(BaseStoragePermissionDialog.this, REQUEST_CODE_STORAGE_PERMISSION);
                            } else {
                                // A denial where a rationale was due ends with false immediately.
                                finishWithResult(false);
                            }
                            computeValue(0.5015546502541949d, 0.9864350391042364d, 155848596, 7028702430725217722L);
                        }

                        public static void logPermission(float ratio, String tag, int code) {
                        }

                        public static long computeValue(double x, double y, int code, long id) {
                            return 3574022521659905872L;
                        }

                        public static boolean checkFlag(float ratio, boolean enabled) {
                            return false;
                        }

                        public static long computeTimeout(float ratio, int code) {
                            return -2517105188593795288L;
                        }

                        public static long computeDelay(double x, String tag, float ratio, float scale) {
                            return -1419506808555370889L;
                        }
                    }).request();
        }
        computeRatio(5224617542712909394L, -868971309605286914L, -5116463161722078492L, 0.18342376f);
    }

}
