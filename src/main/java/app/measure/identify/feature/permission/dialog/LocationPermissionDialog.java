/*
 * Asks for fine location and makes sure the GPS provider is on before reporting success. A grant
 * click starts requestLocationPermission. Success is reported at once only when the permission is
 * granted and GPS is on. Otherwise the flow either requests the permission, opens the app settings
 * page (code 5000) after a permanent denial, or opens the location source settings (code 2000).
 * onActivityResult picks the flow up again when the user returns from either settings screen, so
 * every path ends in finishWithResult.
 */
package app.measure.identify.feature.permission.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import app.measure.identify.R;

import java.util.List;

import app.ai.PermissionSettingsHelper;

import app.annotations.Nullable2;
import app.annotations.BundleTag;

public class LocationPermissionDialog extends PermissionDialogBase {

    @Override
    public String getTipText() {
        return getString(R.string.pub_identify_compass_location_permission_tip);
    }

    @Override
    public void startPermissionRequest() {
        requestLocationPermission();
    }

    /**
     * Granted with GPS on gives true at once. Granted with GPS off opens location settings. Not
     * granted goes to the runtime request below.
     */
    public void requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (checkProviderEnabled()) {
                finishWithResult(true);
            } else {
                requestLocationSettings();
            }
        } else {
            // Read before the request, because the rationale answer can change once the system
            // prompt has been shown. onDenied uses this earlier value to tell whether the user was
            // still being asked.
            boolean shouldShow = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull @Nullable2 List<String> granted) {
                            if (checkProviderEnabled()) {
                                finishWithResult(true);
                            } else {
                                requestLocationSettings();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull @Nullable2 List<String> deniedForever, @NonNull @Nullable2 List<String> denied) {
                            // Denied for good without a rationale: let the user grant it in the settings page
                            if (deniedForever.size() > 0 && !shouldShow) {
                                PermissionSettingsHelper.getInstance().openSettingsFromFragment(LocationPermissionDialog.this, 5000);
                            } else {
                                finishWithResult(false);
                            }
                        }
                    }).request();
        }
    }

    // Opens the system location settings so the user can switch on GPS
    public void requestLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 2000 routes the return to the GPS branch of onActivityResult.
        startActivityForResult(intent, 2000);
    }

    /**
     * Only the GPS provider counts, so network-only location gives false. getContext() must be
     * non-null, so this is called only while the fragment is attached.
     */
    private boolean checkProviderEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from app settings: the permission is checked again. If it is granted but GPS is
        // off, the user is sent on to location settings, so one grant can pass through both
        // screens.
        if (requestCode == 5000) {
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (checkProviderEnabled()) {
                    finishWithResult(true);
                } else {
                    requestLocationSettings();
                }
            } else {
                finishWithResult(false);
            }
        } else if (requestCode == 2000) {
            // Back from location settings: the result is simply whether GPS is now on, for example
            // granted but GPS still off gives finishWithResult(false).
            if (checkProviderEnabled()) {
                finishWithResult(true);
            } else {
                finishWithResult(false);
            }
        }
    }
}
