/*
 * Asks for microphone access when the grant button is pressed and reports the outcome through
 * finishWithResult. A grant reports true. A permanent denial, when no rationale was due
 * beforehand, opens the app settings page with code 6000. Any other denial reports false. On
 * return from settings, onActivityResult reports whether access is now granted.
 */
package app.measure.identify.feature.permission.dialog;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import app.measure.identify.R;

import java.util.List;

import app.ai.PermissionSettingsHelper;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

public class MicrophonePermissionDialog extends PermissionDialogBase {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public MicrophonePermissionDialog() {
    }

    @Override
    public String getTipText() {
        return getString(R.string.pub_identify_microphone_permission_tip);
    }

    @Override
    public void startPermissionRequest() {
        requestMicrophonePermission();
    }

    private void requestMicrophonePermission() {
        // Captured before the request, since the rationale answer can change after the system
        // prompt. The request itself and the later grant check both use the name "MICROPHONE".
        boolean shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        PermissionUtils.permission("MICROPHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull @Nullable2 List<String> granted) {
                        finishWithResult(true);
                    }

                    @Override
                    public void onDenied(@NonNull @Nullable2 List<String> deniedForever, @NonNull @Nullable2 List<String> denied) {
                        // Denied for good without a rationale: let the user grant it in the settings page
                        if (deniedForever.size() > 0 && !shouldShow) {
                            // The result is not reported here. It arrives later through
                            // onActivityResult with request code 6000.
                            PermissionSettingsHelper.getInstance().openSettingsFromFragment(MicrophonePermissionDialog.this, 6000);
                        } else {
                            finishWithResult(false);
                        }
                    }
                }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, so only the return from the settings page ends the
        // dialog here.
        if (requestCode == 6000) {
            finishWithResult(PermissionUtils.isGranted("MICROPHONE"));
        }
    }
}
