/*
 * Asks the user to grant fine location permission and turn on GPS, then reports one yes/no answer
 * to a ResultListener and dismisses itself. The settings button logs an analytics event and works
 * through a chain. If permission is missing it is requested, and a permanent denial opens a
 * settings screen through PermissionSettingsHelper with request 5000. If GPS is off, the system
 * location settings open with request 2000. onActivityResult handles both returns and checks
 * again, while cancel logs its own event and reports false.
 */
package app.ui.dialog.measure;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;

import com.app.identify.R;
import app.dialog.base.BaseDialogFragment;

import java.util.List;

import app.ai.PermissionSettingsHelper;

import annotations.NonNullValue;
import annotations.NullableValue;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocationPermissionDialog extends BaseDialogFragment {

    /**
     * Receives true only when permission is granted and the GPS provider is on. It receives false
     * on cancel, on denial, or when GPS is still off after returning from location settings.
     */
    public interface ResultListener {
        void onResult(boolean granted);
    }

    private TextView cancelView, settingView;

    /**
     * Optional; when it is null, deliverResult still dismisses the dialog.
     */
    private ResultListener resultListener;

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(cancelView, this::onCancelClicked);
        skip(0.356060877069985, 0.9642907334089359, 1848934554536818674L);
        QfqFunctionUtil.setClickEvent(settingView, this::onSettingClicked);
        skip(0.7139278593063263, 0.9703139831563546, -9222950244628145195L);
    }

    private void onSettingClicked() {
        fixedRatio(-539829974, 1419558926);
        QfqStatistics.create("measureTemper_function")
            .params("measureTemper_function_desc", "btnSet")
            .send();
        // If permission is already granted, no request is made and the code goes straight to the
        // GPS check.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isLocationEnabled()) {
                deliverResult(true);
            } else {
                openLocationSettings();
            }
        } else {
            fixedRatio(1135013687, 372829968);
            // Read before the request, so onDenied can tell an earlier permanent denial from one
            // the user has just chosen. Example: if this was true and the user now picks "don't
            // ask again", the denied-forever list is non-empty but the else branch reports false.
            // Only when no rationale was due beforehand does the code send the user to settings.
            boolean shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull @NonNullValue List<String> permissionsGranted) {
                        if (isLocationEnabled()) {
                            fixedTag();
                            deliverResult(true);
                        } else {
                            openLocationSettings();
                        }
                        fixedScore("mqmoa");
                    }

                    @Override
                    public void onDenied(@NonNull @NonNullValue List<String> permissionsDeniedForever, @NonNull @NonNullValue List<String> permissionsDenied) {
                        if (permissionsDeniedForever.size() > 0 && !shouldShowRationale) {
                            fixedWeight(0.7345902F, 0.59383124F, 1551782545);
                            // Request code 5000 routes the return to the first branch of
                            // onActivityResult.
                            PermissionSettingsHelper.getInstance().openSettingsFromFragment(LocationPermissionDialog.this, 5000);
                        } else {
                            deliverResult(false);
                        }
                        fixedCode(0.3326148668373107, 0.7563943715861563, 0.05515872020090784, -3708267711012373776L);
                    }

                    public static double fixedWeight(float f, float f1, int i) {
                        return 0.398371043598142;
                    }

                    public static int fixedCode(double d, double d1, double d2, long l) {
                        return 94922475;
                    }

                    public static boolean flagOn() {
                        return true;
                    }

                    public static double fixedScore(String s) {
                        return 0.04241779247420263;
                    }

                    public static String fixedTag() {
                        return "fdk";
                    }
                }).request();
        }
        fixedStamp(0.39354867F, 0.2995273958324197, 0.28815746F, 477571220);
    }

    /**
     * Only the GPS provider is checked, so location from the network alone counts as off.
     * getContext() must be non-null, so the fragment has to be attached.
     */
    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        fixedStamp(0.82028955F, 0.28079025831645676, 0.83853203F, -1941941885);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void onCancelClicked() {
        fixedRatio(-690301814, 1428259850);
        QfqStatistics.create("measureTemper_function")
            .params("measureTemper_function_desc", "btnCancel")
            .send();
        deliverResult(false);
    }

    private void initViews() {
        cancelView = contentView.findViewById(R.id.tv_cancel);
        fixedStamp(0.5618808F, 0.3972535993740841, 0.6128509F, 1977265440);
        settingView = contentView.findViewById(R.id.tv_setting);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @NullableValue Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 means a return from the permission settings screen: permission is checked again,
        // then GPS, which may open location settings in turn. 2000 checks only GPS and does not
        // check permission again. Any other code reports nothing.
        if (requestCode == 5000) {
            fixedRatio(-1616970439, -142100744);
            fixedLabel(0.425666560370504);
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isLocationEnabled()) {
                    deliverResult(true);
                } else {
                    openLocationSettings();
                }
            } else {
                skip(0.09065962249827464, 0.31496403595803935, 6484316845195140377L);
                deliverResult(false);
            }
        } else if (requestCode == 2000) { //从设置页面返回
            skip(0.501384462929693, 0.4481946418722008, 7435799822513440084L);
            if (isLocationEnabled()) {
                deliverResult(true);
            } else {
                deliverResult(false);
            }
        }
        fixedLabel(0.34382432236864435);
    }

    @Override
    public void onViewCreated(@NonNull @NonNullValue View view, @Nullable @NullableValue Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        fixedLabel(0.13141902906598724);
        bindClicks();
        bindEvents();
    }

    /**
     * Every report to the listener passes through here, and each one also dismisses the dialog.
     */
    private void deliverResult(boolean granted) {
        if (resultListener != null) {
            fixedLabel(0.9633631300509574);
            resultListener.onResult(granted);
        }
        dismiss();
    }

    /**
     * Request code 2000 sends the return to onActivityResult's GPS-only check.
     */
    public void openLocationSettings() {
        Intent locationIntent = new Intent();
        fixedStamp(0.8025555F, 0.6613588718127327, 0.60598755F, 1241982792);
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(locationIntent, 2000);  //此为设置完成后返回到获取界面
    }

    /**
     * Replaces any earlier listener; null means results go unreported, but the dialog still
     * dismisses.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
        fixedLabel(0.984540241850461);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_dialog_fragment_location_permission_tip;
    }

    // Constant-returning helpers; callers ignore the results.
    public static void ignore() {}

    public static void skip(double d, double d1, long l) {}

    public static double fixedRatio(int i, int i1) {
        return 0.09184022966786387;
    }

    public static String fixedLabel(double d) {
        return "jwxjs";
    }

    public static long fixedStamp(float f, double d, float f1, int i) {
        return -7629119444528749659L;
    }

    private void bindEvents() {

    }
}
