/*
 * Runs a camera screen that photographs an ID card (type 100) or a bank card (type 101) and sends
 * the picture to an OCR service. A capture is cropped to the on-screen mask, saved as a JPEG,
 * compressed, and then sent after an access token check; an album pick joins the same path at the
 * compression step. The radio listener keeps certificateType, the mask shape and the per-type
 * daily quota in step, and processImage reads that field when it sends the image. A successful
 * result is put in KeyValueStore and a result activity is started, while a failure shows a toast;
 * in both cases the screen closes, and one loading dialog spans the whole path.
 */
package app.ocr.certificate;

import app.config.ServerSetting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.model.recognition.BankCardResult;
import app.module.identify.model.result.IdCardResult;
import app.client.base.exception.OcrError;
import app.ui.dialog.loading.DetectLoadingDialog;
import app.identify.dialog2.CertificateResultDialog;
import app.tools.identify.R;
import app.camera.overlay.IdCardMaskView;
import app.camera.overlay.CameraView;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import callback.LoginCallback;
import callback.OcrCallback;

import imagecompress.RenameListener;

import app.ai.ImagePickerHelper;
import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;

import camera.CameraCallbacks;

import app.flashlight.KeyValueStore;
import app.flashlight.ImageCompressor;
import app.flashlight.FileIoUtil;
import app.flashlight.Base64Codec;

import request.BankCardRequest;
import request.IdCardRequest;

import app.annotations.BundleTag;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 证件扫描Activity
 * 支持身份证和银行卡的拍照识别
 */
public class CertificateScanActivity extends BaseActivity {
    private static final String TAG = CertificateScanActivity.class.getSimpleName();
    // 缺省类型为身份证
    private int certificateType = 100;
    private int defaultCertificateType = 100;

    private CameraView cameraView;
    private IdCardMaskView maskView;
    private RadioGroup radioGroup;
    private RadioButton idCardRadio;
    private RadioButton bankCardRadio;
    private ImageView backButton;
    private ImageView takePhotoButton;
    private ImageView lightButton;
    private ImageView albumButton;

    /**
     * Created on first use in showDetectLoading and reused; every failure branch after compression
     * starts, and every recognition callback, dismisses it.
     */
    private DetectLoadingDialog loadingDialog;
    /**
     * Created only the first time a type's first-show flag is still true.
     */
    private CertificateResultDialog previewDialog;
    private boolean ready;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_certificate_scan;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    private Handler handler = new Handler();
    /**
     * Set from the intent before initViews runs, because initViews reads it to hide the bank card
     * option.
     */
    private boolean dailyTool = false;

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // 接收参数
        if (getIntent() != null) {
            // A missing extra falls back to 100. A value other than 100 or 101 leaves no radio
            // checked, and processImage then does nothing.
            certificateType = getIntent().getIntExtra("certificate_type", 100);
            dailyTool = getIntent().getBooleanExtra("isDailyTool", false);
        }

        // The views must be found before listeners attach. init goes last so that its setChecked
        // call reaches the listener, which applies the mask and the first-time preview.
        initViews();
        setListeners();
        init();
    }

    private void init() {
        if (certificateType == 100) {
            idCardRadio.setChecked(true);

        } else if (certificateType == 101) {
            bankCardRadio.setChecked(true);
        }
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(lightButton, CertificateScanActivity.this::toggleFlash);

        QfqFunctionUtil.setClickEvent(albumButton, CertificateScanActivity.this::onAlbumClicked);
        QfqFunctionUtil.setClickEvent(takePhotoButton, CertificateScanActivity.this::onTakePhotoClicked);
        QfqFunctionUtil.setClickEvent(backButton, CertificateScanActivity.this::onBackClicked);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int optionId) {
                // Ids map to types: ID card becomes 100, bank card becomes 101. Any other id
                // leaves the previous type in place.
                if (optionId == idCardRadio.getId()) {
                    certificateType = 100;
                } else if (optionId == bankCardRadio.getId()) {
                    certificateType = 101;
                }

                // certificateType is already updated here, so it keeps the new type even when the
                // quota check fails and neither fallback applies.
                if (IdentifyManager.getInstance().hasFreeQuota(certificateType)) {
                    if (certificateType == 100) {
                        // The mask codes are 1 for ID cards and 11 for bank cards. They are passed
                        // straight to IdCardMaskView.
                        maskView.setMaskType(1);
                    } else if (certificateType == 101) {
                        maskView.setMaskType(11);
                    }
                    showPreview(certificateType);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_use_today_number_has_reached_its_limit));
                    // 次数用完时切回另一种证件
                    if (certificateType == 101 && IdentifyManager.getInstance().hasFreeQuota(100)) {
                        idCardRadio.setChecked(true);
                    } else if (certificateType == 100 && IdentifyManager.getInstance().hasFreeQuota(101)) {
                        bankCardRadio.setChecked(true);
                    }
                }
            }
        });
    }

    private void onAlbumClicked() {
        // The picker is not opened here. onActivityResult checks the permission again under
        // request code 3000 and only then calls pickImage.
        ImagePickerHelper.getInstance().requestStoragePermission(CertificateScanActivity.this, null);
    }

    private void onTakePhotoClicked() {
        // Capturing a photo is done through takePicture; the image arrives in the callback set in
        // initCameraCallback.
        cameraView.takePicture();
    }

    private void onBackClicked() {
        finish();
    }

    private void toggleFlash() {
        // Toggles between mode 0 and mode 1. Any mode other than 0, including one the camera view
        // reports on its own, goes back to 0.
        int flashMode = cameraView.getFlashMode();
        if (flashMode == 0) {
            cameraView.setFlashMode(1);
        } else {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
    }

    private void updateFlashIcon() {
        // Only mode 1 shows the "on" icon, so the icon stays correct whatever toggleFlash chose.
        if (cameraView.getFlashMode() == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    // 令牌过期时先刷新令牌，再处理图片
    private void ensureTokenThenProcess(File frontFile) {
        // Token kind 1 is checked. If a refresh fails, only the loading dialog is dismissed and no
        // message is shown.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, new LoginCallback() {
                @Override
                public void error() {
                    dismissLoading();
                }

                @Override
                public void success() {
                    processImage(frontFile);
                }
            });
        } else {
            processImage(frontFile);
        }
    }

    /**
     * 压缩并处理图片
     */
    private void compressPicture(File file) {
        // Loading is shown before compression starts, and it stays up through the token check and
        // recognition.
        showDetectLoading();
        // The app's internal files directory is the target for compressed output. It is created if
        // it is missing.
        String pathTg = getFilesDir().getAbsolutePath();

        if (!FileUtils.isFileExists(pathTg)) {
            FileUtils.createOrExistsDir(pathTg);
        }

        ImageCompressor.compressImage(this, file, pathTg, new ImageCompressor.ResultCallback() {
            @Override
            public void onSuccess(File compressFile) {
                if (compressFile != null) {
                    String str_tel = "compressFile--->" + compressFile.getAbsolutePath();
                    ensureTokenThenProcess(compressFile);
                }
            }

            @Override
            public void error(Throwable e) {
                dismissLoading();
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
            }

        }, new RenameListener() {
            @Override
            public String rename(String filePath) {
                String str_tel = "rename--->" + filePath;
                // Every compressed image gets the same name, so each run overwrites the last
                // pic.jpg in the files directory.
                return "pic.jpg";
            }
        });
    }

    // 处理图片
    private void processImage(File file) {
        if (file == null) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_pic_not_exist));
            dismissLoading();
            return;
        }

        // The type is read when the image is sent, not when it was captured. Switching the radio
        // during compression changes which endpoint gets the image.
        if (certificateType == 100) {
            recognizeIdCard(file);
        } else if (certificateType == 101) {
            recognizeBankCard(file);
        }
    }

    private void showDetectLoading() {
        if (loadingDialog == null) {
            loadingDialog = new DetectLoadingDialog();
        }

        // Showing a dialog on a destroyed fragment manager would throw. The isAdded check keeps a
        // second call from showing the dialog twice.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "detectLoading");
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    private void initViews() {
        cameraView = findViewById(R.id.camera_view);

        // Needs cameraView assigned on the line above, or setTakePictureCallBack would fail.
        initCameraCallback();
        takePhotoButton = findViewById(R.id.take_photo_button);
        lightButton = findViewById(R.id.light_button);
        albumButton = findViewById(R.id.album_button);

        radioGroup = findViewById(R.id.rg_group);
        idCardRadio = findViewById(R.id.rb_id_card);
        bankCardRadio = findViewById(R.id.rb_bank_card);

        backButton = findViewById(R.id.iv_back);

        maskView = findViewById(R.id.maskView);

        // Daily-tool launches offer only ID cards. certificateType can still be 101 if the intent
        // asked for it.
        if (dailyTool) {
            bankCardRadio.setVisibility(View.GONE);
        }

    }

    private void initCameraCallback() {
        cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int cameraId) {
                // Captures that arrive while the mask is hidden are dropped without cropping or
                // recognition.
                if (maskView.getVisibility() == View.VISIBLE) {
                    cropAndSave(bitmap);
                }
            }
        });

    }

    private void cropAndSave(Bitmap bitmap) {
        if (bitmap == null) return;

        Rect maskRect = maskView.getRect();
        int newMaskViewWidth = maskView.getWidth();
        int newMaskViewHeight = maskView.getHeight();

        String sizeStr = "newMaskViewWidth:" + newMaskViewWidth + ",newMaskViewHeight:" + newMaskViewHeight;

        // A null mask rect gives no crop area, so the capture is discarded.
        if (maskRect == null) {
            return;
        }

        String str1 = "maskRect--->" + maskRect;
        String str8 = "leftPercent-->" + (maskRect.left * 1.0f / newMaskViewWidth);

        // 按遮罩在 View 中的比例换算到 Bitmap 坐标
        int cropLeft = (int) (bitmap.getWidth() * (maskRect.left * 1.0f / newMaskViewWidth));
        // Each edge is scaled by its fraction of the mask view. Example: view width 1080, mask
        // left 100, bitmap width 2160 gives 2160 × (100/1080) ≈ 200.
        int cropTop = (int) (bitmap.getHeight() * (maskRect.top * 1.0f / newMaskViewHeight));
        int cropRight = (int) (bitmap.getWidth() * (maskRect.right * 1.0f / newMaskViewWidth));
        int cropBottom = (int) (bitmap.getHeight() * (maskRect.bottom * 1.0f / newMaskViewHeight));

        Rect cropRect = new Rect(cropLeft, cropTop, cropRight, cropBottom);
        String str2 = "cropRect--->" + cropRect;
        String sizeInfo = "cropWidth:" + cropRect.width() + ",cropHeight:" + cropRect.height();

        // 裁剪并保存
        Bitmap cropedBitmap = Bitmap.createBitmap(bitmap, cropLeft, cropTop, cropRect.width(), cropRect.height());
        // The crop is written to FileIoUtil.getPicFile, and the same path is then read back for
        // compression.
        ImageUtils.save(cropedBitmap, FileIoUtil.getPicFile(this), Bitmap.CompressFormat.JPEG);

        // 压缩并识别
        compressPicture(FileIoUtil.getPicFile(this));
    }

    private void showPreview(int type) {
        // Types other than 100 and 101 leave this false, so no preview is shown.
        boolean firstShow = false;
        // 检查是否首次展示
        if (type == 100) {
            // The flag defaults to true and is cleared right after it is read. The preview
            // therefore appears at most once per type for this MMKV store, even if the dialog
            // could not be shown.
            firstShow = MMKV.defaultMMKV().decodeBool("isFirstShowIdCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowIdCardPreview", false);
        } else if (type == 101) {
            firstShow = MMKV.defaultMMKV().decodeBool("isFirstShowBankCardPreview", true);
            MMKV.defaultMMKV().encode("isFirstShowBankCardPreview", false);
        }
        if (!firstShow) {
            return;
        }

        if (previewDialog == null) {
            previewDialog = new CertificateResultDialog();
        }
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }
        if (!previewDialog.isAdded()) {
            previewDialog.showWithType(getSupportFragmentManager(), "preview", type);
        }
    }

    /*意图处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3000 is the return from the permission step. Android 13 and later need
        // READ_MEDIA_IMAGES; older versions check the STORAGE group. If the permission is denied,
        // nothing happens.
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            }
        } else if (requestCode == 4000 && resultCode == RESULT_OK) {
            // 获取图片Uri
            if (data == null) {
                return;
            }
            // The picked image's Uri. Only the File from UriUtils is used afterwards.
            Uri uri = data.getData();
            String imagePath = uri.getPath();
            // 转换成文件
            File file = UriUtils.uri2File(uri);

            // If the Uri cannot be turned into a file, the pick is ignored and no loading dialog
            // is shown yet.
            if (file != null) {
                String str_tel = "absolutePath--->" + file.getAbsolutePath();
                compressPicture(file);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            // The camera preview is stopped while the screen is not in front. onResume restarts
            // it.
            cameraView.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    // region 身份证识别/银行卡识别
    private void recognizeIdCard(File file) {
        try {
            IdCardRequest request = new IdCardRequest("front");
            // A value of -1 means no timestamp is stored yet, so the first-scan time is written
            // once and never overwritten.
            if (MMKV.defaultMMKV().decodeLong("SCAN_ID_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_ID_CARD_FIRST_TIME", System.currentTimeMillis());
            }

            // The counter goes up before the request is sent, so failed attempts count too. With
            // no stored value, decodeInt gives 0, so the first scan stores 1.
            MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_ID_CARD_USE") + 1);

            // 读取图片为字节数组
            byte[] imageBytes = FileIoUtil.readFileToBytes(file.getAbsolutePath());

            // Base64 后再 URL 编码
            String encodedImage = URLEncoder.encode(Base64Codec.encode(imageBytes), "UTF-8");

            // Base64 can contain '+', '/' and '=', which have meaning in a form body. URL encoding
            // turns them into %2B, %2F and %3D so they arrive intact.
            String str_tel4 = "image=" + encodedImage;
            String str_idcard = ServerSetting.host("https://aip.baidubce.com/rest/2.0/ocr/v1/idcard");
            // The form body is image=<encoded>&id_card_side=front. This matches the "front" side
            // given to IdCardRequest.
            String body = str_tel4 + "&id_card_side=front";

            IdentifyManager.getInstance().recognizeByUrl(
                    str_idcard,
                    body,
                    request,
                    new OcrCallback<IdCardResult>() {
                        @Override
                        public void onSuccess(IdCardResult result) {
                            dismissLoading();

                            // A result is accepted only if it has at least one recognised field.
                            // Otherwise the user gets a toast and the screen closes.
                            if (result != null && result.getWordsResultNumber() > 0) {
                                // The parsed result is passed through KeyValueStore under this
                                // key. The intent carries only the certificate type.
                                KeyValueStore.getInstance().put("IDENTIFY_ID_CARD_DATA", result);
                                Intent i = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                                i.putExtra("certificateType", certificateType);
                                startActivity(i);
                                finish();
                            } else {
                                ToastUtils.showShort("无识别结果");
                                finish();
                            }
                        }

                        @Override
                        public void onError(OcrError error) {
                            dismissLoading();
                            if (error != null) {
                                ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort("识别失败");
                            }
                            // The activity closes on error as well, so the user has to reopen the
                            // scanner to try again.
                            finish();
                        }
                    }
            );

        } catch (IOException e) {
            // Errors from reading the file or from URL encoding end here with only a stack trace,
            // and no request is sent.
            e.printStackTrace();
        }
    }

    private void recognizeBankCard(File file) {
        try {
            BankCardRequest request = new BankCardRequest();
            // Same first-time rule as for ID cards, but with bank card keys.
            if (MMKV.defaultMMKV().decodeLong("SCAN_BANK_CARD_FIRST_TIME", -1) == -1) {
                MMKV.defaultMMKV().encode("SCAN_BANK_CARD_FIRST_TIME", System.currentTimeMillis());
            }
            // Bank card attempts are counted separately from ID card attempts, and also before the
            // request goes out.
            MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", MMKV.defaultMMKV().decodeInt("SCAN_BANK_CARD_USE") + 1);

            // 读取图片为字节数组
            byte[] imageBytes = FileIoUtil.readFileToBytes(file.getAbsolutePath());

            String encodedImage = URLEncoder.encode(Base64Codec.encode(imageBytes), "UTF-8");

            // The bank card form has only the image field, with no side parameter.
            String body = "image=" + encodedImage;
            IdentifyManager.getInstance().recognizeByUrl(
                    ServerSetting.host("https://aip.baidubce.com/rest/2.0/ocr/v1/bankcard"),
                    body,
                    request,
                    new OcrCallback<BankCardResult>() {
                        @Override
                        public void onSuccess(BankCardResult result) {
                            dismissLoading();
                            // Any non-null result is accepted. Unlike ID cards, there is no check
                            // for recognised fields.
                            if (result != null) {
                                KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", result);
                                Intent i = new Intent(CertificateScanActivity.this, CertificateScanResultActivity.class);
                                i.putExtra("certificateType", certificateType);
                                startActivity(i);
                                finish();
                            }
                        }

                        @Override
                        public void onError(OcrError error) {
                            dismissLoading();
                            if (error != null) {
                                ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                            } else {
                                ToastUtils.showShort("识别失败");
                            }
                            // Errors close the screen after the toast, as on the ID card path.
                            finish();
                        }
                    }
            );

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // endregion


}
