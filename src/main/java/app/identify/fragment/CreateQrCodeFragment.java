/*
 * Lets the user type text to turn into a QR code or start a QR scan, with each action gated by
 * login and subscription state. Logged-out users go straight to the action. Logged-in users are
 * checked through UserVipManager: subscribers proceed, and others see AdVipCommonTipDialog, whose
 * result or reward video leads on to the same action. Scanning checks the camera permission and
 * either starts IdentifyManager's scan or shows one of two permission dialogs, chosen by login
 * state. Generating stores the trimmed text in KeyValueStore and opens QrCodeCreateActivity.
 */
package app.identify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseFragment;
import app.permission.dialog.CameraPermissionDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.qrcode.QrCodeCreateActivity;
import app.toolkit.identify.R;

import callback.AdCallback;

import app.util.BooleanCallback;

import app.ai.IdentifyManager;
import app.ai.UserVipManager;

import app.flashlight.KeyValueStore;

import app.reward.DialogConfig;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 二维码生成
 */
public class CreateQrCodeFragment extends BaseFragment {
    /**
     * Argument key that newInstance writes and onCreate reads back.
     */
    private static final String FIX_CONTENT_TOP = "fixContentTop";

    /**
     * Stays true when the fragment has no arguments; otherwise it comes from the argument, and
     * hasToolbar returns it.
     */
    private boolean fixContentTop = true;

    private ImageView scanQrImage;
    /**
     * 编辑二维码内容
     */
    private EditText contentInput;
    /**
     * 点击生成二维码
     */
    private TextView createQrButton;
    /**
     * 扫描二维码
     */
    private LinearLayout scanQrLayout;

    private CameraPermissionDialog cameraPermissionDialog;
    private CameraPermissionTipDialog cameraPermissionTipDialog;
    private AdVipCommonTipDialog qrCodeDialog;

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(scanQrLayout, () -> onScanQrClicked());
        QfqFunctionUtil.setClickEvent(createQrButton, () -> onCreateClick());
    }

    /**
     * 展示提示弹窗
     *
     * @param reward true 为扫码操作，false 为生成二维码操作
     */
    private void showQrCodeDialog(boolean reward) {
        if (qrCodeDialog == null) {
            qrCodeDialog = new AdVipCommonTipDialog();
        }
        // The listener is replaced on every call, unlike the permission dialogs' one-time
        // callbacks, because it captures this call's reward flag; keeping the first listener would
        // send a later generate request into the scan path.
        qrCodeDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onConfirm() {
                showRewardVideo(reward);
            }

            @Override
            public void onResult(boolean success) {
                // Only a successful result continues, to the scan when reward is true and to
                // generation when it is false.
                if (success) {
                    if (reward) { // 扫码操作
                        checkCameraPermission();
                    } else { // 生成二维码操作
                        generateQrCode();
                    }
                }
            }

            @Override
            public void close() {
                // Closing the dialog triggers an interstitial ad request.
                loadInteractionAd();
            }
        });
        if (!isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (!qrCodeDialog.isAdded()) {
            qrCodeDialog.showAd(getChildFragmentManager(), 1);
        }
    }

    /**
     * 加载插屏广告
     */
    private void loadInteractionAd() {
        // Nothing is loaded when AccountManager has no ad platform.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig adConfig = new DialogConfig(getActivity(), "qrcode_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(adConfig, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean loaded, String codeId) {
                }
            });
        }
    }

    /**
     * 播放激励视频
     */
    private void showRewardVideo(boolean reward) {
        // The ad dialog's response continues with the scan or generate step that reward selects.
        IdentifyManager.getInstance().showAdDialog(1, getActivity(), new AdCallback.Listener() {
            @Override
            public void onResponse(boolean success, String msg) {
                if (reward) { // 扫码回调
                    checkCameraPermission();
                } else { // 生成二维码回调
                    generateQrCode();
                }
            }
        });
    }

    /**
     * 开启相机，进行扫码
     */
    private void checkCameraPermission() {
        // Set first because both startQrScan calls below read the activity back from
        // IdentifyManager; onDestroy clears it again.
        IdentifyManager.getInstance().setActivity(getActivity());
        boolean hasCameraPermission = PermissionUtils.isGranted("CAMERA");
        // Login state picks both the flag passed to startQrScan (true when logged out, false when
        // logged in) and which permission dialog appears when the camera is not granted.
        if (!AccountManager.getInstance().isLoggedIn()) {
            if (hasCameraPermission) {
                IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), true);
            } else {
                showCameraPermissionDialog();
            }
        } else {
            if (hasCameraPermission) {
                IdentifyManager.getInstance().startQrScan(IdentifyManager.getInstance().getActivity(), false);
            } else {
                showCameraPermissionTip();
            }
        }
    }

    /**
     * Puts the toolbar choice in the fragment arguments so that it outlives fragment recreation.
     */
    public static CreateQrCodeFragment newInstance(boolean fixContentTop) {
        Bundle args = new Bundle();
        args.putBoolean(FIX_CONTENT_TOP, fixContentTop);
        CreateQrCodeFragment fragment = new CreateQrCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.pub_identify_4_fragment_create_qr_code;
    }

    @Override
    public void onCreate(@Nullable @nullness.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.fixContentTop = getArguments().getBoolean(FIX_CONTENT_TOP);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        // Views must be found before clicks are bound, because bindClicks uses the view fields.
        bindClicks();
        onViewsReady();
    }

    private void onViewsReady() {
    }

    @Override
    public void onDestroy() {
        // Drops the activity that checkCameraPermission handed over, so IdentifyManager no longer
        // holds it once this fragment is gone.
        IdentifyManager.getInstance().setActivity(null);
        super.onDestroy();
    }

    @Override
    public boolean hasToolbar() {
        return fixContentTop;
    }

    private void initViews() {
        scanQrImage = (ImageView) findViewById(R.id.iv_scan_qr_code);
        contentInput = (EditText) findViewById(R.id.et_content);
        createQrButton = (TextView) findViewById(R.id.tv_create_qr_code);
        scanQrLayout = (LinearLayout) findViewById(R.id.ll_scan_qr_code);
    }

    /**
     * 点击扫描二维码
     */
    private void onScanQrClicked() {
        if (!AccountManager.getInstance().isLoggedIn()) {
            checkCameraPermission();
        } else {
            // 判断是否为订阅用户
            UserVipManager.getInstance().checkVip((result) -> onPermissionResult(result));
        }
    }

    /**
     * Callback for checkVip in the scan flow; its argument is the subscription result, while the
     * true passed to showQrCodeDialog selects scan mode.
     */
    private void onPermissionResult(boolean reward) {
        if (reward) { // 订阅用户直接权限申请
            checkCameraPermission();
        } else { // 非订阅用户
            showQrCodeDialog(true);
        }
    }

    private void onCreateClick() {
        // 生成二维码
        if (contentInput == null) {
            return;
        }
        // Trimmed, so input made only of spaces counts as empty and shows the hint toast.
        String inputStr = contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(inputStr)) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_input_qr_code_content_hint));
            return;
        }
        // Same login gate as scanning: logged-out users generate at once, and logged-in users wait
        // for checkVip.
        if (!AccountManager.getInstance().isLoggedIn()) {
            generateQrCode();
        } else {
            UserVipManager.getInstance().checkVip((result) -> onLoginResult(result));
        }
    }

    /**
     * Used for logged-out users; built once, and its callback starts the scan with true only after
     * a grant.
     */
    private void showCameraPermissionDialog() {
        if (cameraPermissionDialog == null) {
            cameraPermissionDialog = new CameraPermissionDialog();
            cameraPermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean hasCameraPermission) {
                    if (hasCameraPermission) {
                        IdentifyManager.getInstance().startQrScan(getActivity(), true);
                    }
                }
            });
        }
        if (!isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (!cameraPermissionDialog.isAdded()) {
            cameraPermissionDialog.show(getChildFragmentManager(), "QRCodeCameraPermission");
        }
    }

    /**
     * Logged-in counterpart of showCameraPermissionDialog; its callback starts the scan with
     * false.
     */
    private void showCameraPermissionTip() {
        if (cameraPermissionTipDialog == null) {
            cameraPermissionTipDialog = new CameraPermissionTipDialog();
            cameraPermissionTipDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean hasCameraPermission) {
                    if (hasCameraPermission) {
                        IdentifyManager.getInstance().startQrScan(getActivity(), false);
                    }
                }
            });
        }
        // This checks whether the fragment is added and the child manager, like the other dialogs.
        if (!isAdded() || getChildFragmentManager().isDestroyed()) {
            return;
        }
        if (!cameraPermissionTipDialog.isAdded()) {
            cameraPermissionTipDialog.show(getChildFragmentManager(), "cameraPermissionTip");
        }
    }

    /**
     * Generate-flow counterpart of onPermissionResult: true generates at once, and false shows the
     * tip dialog in generate mode.
     */
    private void onLoginResult(boolean reward) {
        if (reward) {
            generateQrCode();
        } else {
            // 已登录且非订阅用户，展示提示弹窗
            showQrCodeDialog(false);
        }
    }

    private void generateQrCode() {
        // The text reaches QrCodeCreateActivity through KeyValueStore under this key, not through
        // the intent, so it is stored before the activity starts.
        KeyValueStore.getInstance().put("CREATE_QR_CODE_CONTENT_KEY", contentInput.getText().toString().trim());
        Intent intent = new Intent(getContext(), QrCodeCreateActivity.class);
        startActivity(intent);
        // Cleared only after the text has been read and stored, so the field is empty when the
        // user returns.
        contentInput.setText("");
    }
}
