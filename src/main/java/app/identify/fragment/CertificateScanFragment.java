/*
 * Lets the user pick an ID card or a bank card to scan, and starts the scan screen only after two
 * checks. A click stores the chosen type in a field and asks IdentifyManager whether free quota
 * remains for it. If no quota is left, a limit dialog is shown. Otherwise the camera permission
 * decides whether CertificateScanActivity starts at once or a permission dialog starts it after a
 * grant. Building the view also requests a new access token when the current one has expired.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.PermissionUtils;

import app.ui.base.BaseFragment;
import app.permission.dialog.CertificationPermissionDialog;
import app.identify.dialog2.ReachedLimitDialog;
import app.ocr.certificate.CertificateScanActivity;
import app.toolkit.identify.R;

import app.util.BooleanCallback;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;

/**
 * 证件识别 - 证件扫描
 */
public class CertificateScanFragment extends BaseFragment {
    private LinearLayout bankCardLayout;
    private LinearLayout idCardLayout;

    /**
     * 待识别的证件类型
     */
    private int certificateType;

    private CertificationPermissionDialog permissionTipDialog;
    private ReachedLimitDialog reachedLimitDialog;

    public static CertificateScanFragment newInstance() {
        Bundle args = new Bundle();
        CertificateScanFragment fragment = new CertificateScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_certificate_scan;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bankCardLayout = (LinearLayout) findViewById(R.id.ll_bank_card);
        idCardLayout = (LinearLayout) findViewById(R.id.ll_id_card);
        bankCardLayout.setOnClickListener(v -> onBankCardClick(v));
        idCardLayout.setOnClickListener(v -> onIdCardClick(v));

        // Token 失效时提前获取
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            // No callback is passed, so the click handlers never wait for this request to finish.
            AccessTokenManager.getInstance().requestToken(1, null);
        }
    }

    private void onIdCardClick(View v) {
        // Kept in the field, not only passed on, because startScanActivity reads it later,
        // possibly from the permission dialog callback after the user answers.
        certificateType = 100;
        scanIfAllowed(certificateType);
    }

    private void onBankCardClick(View v) {
        certificateType = 101;
        scanIfAllowed(certificateType);
    }

    private void showPermissionTip() {
        // The dialog and its callback are built once and reused; the callback launches the scan
        // only when permission was granted.
        if (permissionTipDialog == null) {
            permissionTipDialog = new CertificationPermissionDialog();
            permissionTipDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean hasCameraPermission) {
                    if (hasCameraPermission) {
                        startScanActivity();
                    }
                }
            });
        }
        if (!isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        // A dialog already added by an earlier tap is not shown again, so repeated taps open one
        // copy.
        if (!permissionTipDialog.isAdded()) {
            permissionTipDialog.show(getChildFragmentManager(), "permissionTip");
        }
    }

    /**
     * 检测相机权限
     */
    private void checkPermissionAndScan() {
        boolean hasPermission = PermissionUtils.isGranted("CAMERA");
        if (!hasPermission) {
            // 没有相机权限
            showPermissionTip();
        } else {
            // 直接跳转扫描页面
            startScanActivity();
        }
    }

    private void scanIfAllowed(int type) {
        // Quota is checked before permission, so a user with no quota left never sees a camera
        // prompt.
        boolean hasFreeQuota = IdentifyManager.getInstance().hasFreeQuota(type);
        if (hasFreeQuota) {
            checkPermissionAndScan();
        } else {
            // 次数用尽
            if (reachedLimitDialog == null) {
                reachedLimitDialog = new ReachedLimitDialog();
            }
            if (getChildFragmentManager().isDestroyed()) {
                return;
            }
            if (!reachedLimitDialog.isAdded()) {
                reachedLimitDialog.show(getChildFragmentManager(), "reachedLimit");
            }
        }
    }

    /**
     * 启动扫描界面
     */
    private void startScanActivity() {
        Intent intent = new Intent(getContext(), CertificateScanActivity.class);
        // Sends the type from the latest click, for example 101 after a bank-card tap.
        intent.putExtra("certificate_type", certificateType);
        startActivity(intent);
    }
}
