/*
 * Opens the gallery picker or the camera after getting the needed runtime permission, using fixed
 * request codes so the caller's onActivityResult can tell the results apart. The storage or media
 * permission leads to the image picker, started from an activity or a fragment. The camera
 * permission leads to a capture into a new file under the app's files directory, kept in imageFile
 * for the caller to read afterwards. Both flows record whether a rationale could be shown before
 * requesting, and open system settings only when a permission is denied forever and that flag was
 * false.
 */
package app.ai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.annotations.Nullable2;

import java.io.File;
import java.util.List;

public class ImagePickerHelper {

    /**
     * Request code for a gallery pick; 4001 below marks a camera capture.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 4000;

    public static final int REQUEST_CODE_CAPTURE_IMAGE = 4001;

    /**
     * Set just before each permission request and read in that request's denial callback.
     */
    private boolean isRationaleShown;

    /**
     * Target of the latest capture, replaced on every captureImage call, so it should be read when
     * the REQUEST_CODE_CAPTURE_IMAGE result arrives.
     */
    private File imageFile;

    private ImagePickerHelper() {
    }

    public static ImagePickerHelper getInstance() {
        return PickerHolder.getInstance();
    }

    public static class PickerHolder {
        private static ImagePickerHelper instance = new ImagePickerHelper();

        private PickerHolder() {
        }

        public static ImagePickerHelper getInstance() {
            return instance;
        }
    }

    public boolean isRationaleShown() {
        return isRationaleShown;
    }

    public void pickImage(Activity activity) {
        activity.startActivityForResult(createPickImageIntent(), REQUEST_CODE_PICK_IMAGE);
    }

    private Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void pickImageFromFragment(Fragment fragment) {
        fragment.startActivityForResult(createPickImageIntent(), REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The activity is preferred when both are given; the fragment is used only when activity is
     * null.
     */
    public void requestStoragePermission(final Activity activity, final Fragment fragment) {
        String[] permissions;
        // Android 13 and later ask for READ_MEDIA_IMAGES. Older versions ask for the STORAGE group
        // and use READ_EXTERNAL_STORAGE for the rationale check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            if (activity != null)
                isRationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
            else if (fragment != null)
                isRationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
            if (activity != null)
                isRationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            else if (fragment != null)
                isRationaleShown = fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // An empty permission list returns without picking.
        if (permissions == null || permissions.length <= 0)
            return;

        // When already granted, the picker opens without a permission dialog.
        if (PermissionUtils.isGranted(permissions)) {
            if (activity != null)
                pickImage(activity);
            else if (fragment != null)
                pickImageFromFragment(fragment);
            return;
        }

        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull @Nullable2 List<String> permissionsGranted) {
                if (activity != null)
                    pickImage(activity);
                else if (fragment != null)
                    pickImageFromFragment(fragment);
            }

            @Override
            public void onDenied(@NonNull @Nullable2 List<String> permissionsDeniedForever, @NonNull @Nullable2 List<String> permissionsDenied) {
                // Settings open only if some permission was denied forever and no rationale was
                // showable before the request; any other denial is dropped silently.
                if (permissionsDeniedForever.size() > 0 && !isRationaleShown) {
                    if (activity != null)
                        PermissionSettingsHelper.getInstance().openSettings(activity, PermissionSettingsHelper.REQUEST_CODE_PERMISSION_SETTINGS);
                    else if (fragment != null)
                        PermissionSettingsHelper.getInstance().openSettingsFromFragment(fragment, PermissionSettingsHelper.REQUEST_CODE_PERMISSION_SETTINGS);
                }
            }
        }).request();
    }

    public void captureImage(Activity activity) {
        // Nothing happens when the files directory is null.
        if (activity.getFilesDir() != null) {
            String dir = activity.getFilesDir().getAbsolutePath() + "/tmpImg";
            if (!FileUtils.isDir(dir)) {
                FileUtils.createOrExistsDir(dir);
            }
            // The file name is the current time in milliseconds plus .jpg, so captures made in
            // different milliseconds get separate files.
            imageFile = FileUtils.getFileByPath(activity.getFilesDir().getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg");
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
            } else {
                fileUri = Uri.fromFile(imageFile);
            }
            Intent intent = IntentUtils.getCaptureIntent(fileUri);
            activity.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);
        }
    }

    public void requestCameraPermission(final Activity activity) {
        if (PermissionUtils.isGranted("CAMERA")) {
            captureImage(activity);
        } else {
            // Recorded before requesting, so onDenied compares against the state before the system
            // dialog appeared.
            isRationaleShown = activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @Nullable2 List<String> permissionsGranted) {
                    captureImage(activity);
                }

                @Override
                public void onDenied(@NonNull @Nullable2 List<String> permissionsDeniedForever,
                                     @NonNull @Nullable2 List<String> permissionsDenied) {
                    if (permissionsDeniedForever.size() > 0 && !isRationaleShown) {
                        // Uses request code 30001 here, so the return from settings arrives under
                        // that code, not under REQUEST_CODE_PERMISSION_SETTINGS.
                        PermissionSettingsHelper.getInstance().openSettings(activity, 30001);
                    }
                }
            }).request();
        }
    }
}
