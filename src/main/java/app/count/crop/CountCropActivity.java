/*
 * Runs a crop screen where the user frames part of an image before an object-counting request is
 * sent, then opens a result screen with the located objects. initView reads the intent extras,
 * registers for EventBus events, finds the views, binds the clicks and loads the image into
 * cropView. A sample image skips cropping: after a fixed delay it sends a request with no image
 * content. Any other image is cropped to the overlay frame, saved as JPEG, compressed,
 * Base64-encoded into JSON and sent after an access-token check; the result then goes to
 * CountResultActivity. filePath, isSample, countTypeId and loadingDialog are shared across these
 * steps, and the loading dialog opened at the start is dismissed in the later callbacks.
 */
package app.count.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.model.recognition.LocationListResult;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.crop.view.CropView;
import app.crop.view.CropView2;
import app.main.identify.ui.identify.count.page.CountResultActivity;

import app.entity.LocationBean;
import app.client.base.exception.OcrError;
import app.scan.identify.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.LoginCallback;
import callback.OcrCallback;

import callback.AdCallback;

import app.annotations.BundleTag;

import app.constants.ActionEvent;

import app.ai.CountApi;
import app.ai.AccessTokenManager;
import app.ai.UserVipManager;
import app.ai.IdentifyManager;

import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;
import app.flashlight.ImageCompressor;
import app.flashlight.Base64Codec;
import app.flashlight.JsonUtil;

import app.reward.DialogConfig;

import request.RequestOptions;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountCropActivity extends BaseActivity {

    private static final String TAG = CountCropActivity.class.getSimpleName();
    /**
     * Holds the image and does the bitmap crop; its matrix is copied to overlayView once the view
     * has been laid out.
     */
    private CropView2 cropView;
    /**
     * Path of the most recent cropped JPEG; each cropAndSave call overwrites it.
     */
    private String imagePath;
    /**
     * Supplies the frame rectangle that cropView crops to.
     */
    private CropView overlayView;
    private LinearLayout lastStepLayout;
    private TextView startCountButton;
    /**
     * Comes from the intent and defaults to false; when true, the start button skips cropping,
     * login and upload.
     */
    private boolean isSample;
    /**
     * Defaults to -1 when the extra is missing; -1 matches no case in sendCountRequest, so no
     * request is made.
     */
    private int countTypeId;
    private AdVipCommonTipDialog guideDialog;
    /**
     * Null when the intent lacks "filePath", in which case init loads nothing and the sample path
     * sends nothing.
     */
    private String filePath;
    /**
     * Created lazily on the first show and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarVisibility(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView, so the check avoids unregistering an activity that
        // never registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent actionEvent) {
        // Null events and events with an empty action name are ignored.
        if (actionEvent == null || StringUtils.isEmpty(actionEvent.actionName)) {
            return;
        }
        // Lets another screen close this one by posting this action.
        if (actionEvent.actionName.equals("FINISH_COUNT_CROP_ACTIVITY")) {
            finish();
        }
    }


    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {

        // The light status bar flag needs API 23. The fullscreen layout flag lets content draw
        // under the white status bar returned by getStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        Intent intent = getIntent();
        if (intent != null) {
            filePath = intent.getStringExtra("filePath");
            isSample = intent.getBooleanExtra("isSample", false);
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
        }

        // EventBus rejects registering the same subscriber twice, so this check keeps the call
        // repeatable.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // The views must be found before listeners are bound and before init uses cropView.
        initViews();
        bindClickListeners();
        init();
    }

    private void init() {
        if (!StringUtils.isEmpty(filePath)) {
            cropView.setFilePath(filePath);
            // post runs after the pending layout pass, so the matrix is read once cropView has
            // been measured rather than inside onCreate.
            cropView.post(() -> {
                applyCropMatrix();
            });
        }
    }

    /**
     * Loads an interstitial ad under the "countcance_interaction" key when the guide dialog
     * closes. Every callback either defers to the interface default or does nothing, so the
     * outcome does not affect this screen.
     */
    private void loadInteractionAd() {
        DialogConfig config = new DialogConfig(this, "countcance_interaction");
        AccountManager.getAdPlatform().loadInterstitialAd(config, new AdCallback.ActionCallback() {
            @Override
            public void onError(int code, String msg) {
                AdCallback.ActionCallback.super.onError(code, msg);
            }

            @Override
            public void onResponse(boolean success, String msg) {
            }

            @Override
            public void onSkip() {
                AdCallback.ActionCallback.super.onSkip();
            }

            @Override
            public void onAdShow() {
                AdCallback.ActionCallback.super.onAdShow();
            }

            @Override
            public void onAdClicked() {
                AdCallback.ActionCallback.super.onAdClicked();
            }

            public void onLoadStatus(boolean b) {

            }
        });
    }

    private void initViews() {
        cropView = (CropView2) findViewById(R.id.crop_view);
        overlayView = (CropView) findViewById(R.id.overlay_view);
        lastStepLayout = (LinearLayout) findViewById(R.id.ll_last_step);
        startCountButton = (TextView) findViewById(R.id.tv_start_count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_crop;
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(startCountButton, () -> onStartCountClick());
        QfqFunctionUtil.setClickEvent(lastStepLayout, () -> onBackClick());
    }


    private void onStartCountClick() {
        // Logged before branching, so every tap is counted whichever path follows.
        QfqStatistics.create("scanCount_function").params("scanCount_function_desc", "countBtn").send();
        // A sample shows the loading dialog and sends its request 2000 ms later, without cropping.
        if (isSample) {
            showLoadingDialog();
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                startCountDelayed();
            }, 2000L);
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                // checkVip reports asynchronously; the result is handled by handleLoginResult.
                UserVipManager.getInstance().checkVip(isSuccess -> handleLoginResult(isSuccess));
            } else {
                // Logged-out users go straight to cropping, with no VIP check.
                cropAndSave();
            }
        }
    }

    /**
     * The sample request passes null content together with the original filePath.
     */
    private void startCountDelayed() {
        dismissLoadingDialog();
        if (!StringUtils.isEmpty(filePath)){
            sendCountRequest(null, filePath, countTypeId, isSample);
        }
    }

    private void openSelectActivity() {
        Intent intent = new Intent(CountCropActivity.this, ScanAdTipActivity.class);
        startActivityForResult(intent, 700);
    }

    /**
     * Chooses the endpoint from type: 1201 and 1202 share one, and 1203 and 1204 share another.
     * Any other type, including the -1 default, leaves url null, so nothing is sent. base64Content
     * is the JSON body built in uploadImage, or null for samples.
     */
    private void sendCountRequest(String base64Content,String filePath,int type,boolean isSample){
        String startTime = "发起请求开始时间--->" + TimeUtils.getNowString();

        String url = null;
        switch (type) {
            case 1201:
            case 1202:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            case 1203:
            case 1204:
                url = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
        }
        if (!StringUtils.isEmpty(url)) {
            CountApi.getInstance().requestCount(url, base64Content, new RequestOptions(), type, isSample, new OcrCallback<LocationListResult>() {
                @Override
                public void onError(OcrError ocrError) {
                    if (ocrError != null) {
                        String errorMsg = "errorCode:" + ocrError.getError_code() + ",errorMsg:" + ocrError.getError_msg();
                    }
                    dismissLoadingDialog();
                    // isError is !isSample. A failed sample opens the result screen without the
                    // error flag, while a failed user image opens it with the flag set and a null
                    // list.
                    finishWithResult(filePath, null, !isSample);
                }

                @Override
                public void onSuccess(LocationListResult gson) {
                    dismissLoadingDialog();
                    // A null result dismisses the dialog but opens no result screen.
                    if (gson != null)
                        finishWithResult(filePath, gson.getLocationList(), false);
                }
            });
        }
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Makes sure the countTmpImg directory exists under the app's files directory and compresses
     * into it. On success the compressed file is uploaded; on failure a toast is shown and the
     * loading dialog is dismissed.
     */
    private void compressImage(File imgFile) {
        String cacheTmpImgPath = getFilesDir().getAbsolutePath() + "/countTmpImg";
        boolean isPathExist = FileUtils.isFileExists(cacheTmpImgPath);
        if (!isPathExist) {
            FileUtils.createOrExistsDir(cacheTmpImgPath);
        }

        ImageCompressor.compressImage(this,
                imgFile,
                cacheTmpImgPath,
                new ImageCompressor.ResultCallback() {
                    @Override
                    public void onSuccess(File compressFile) {
                        String compressSuccessTime = "图片压缩成功--->" + TimeUtils.getNowString();
                        // A null compressed file ends the chain here without an upload.
                        if (compressFile != null) {
                            String compressFilePath = "compressFile--->" + compressFile.getAbsolutePath();
                            uploadImage(compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        ToastUtils.showShort(
                                getResources().
                                        getString(R.string.pub_identify_compress_pic_fail)
                        );
                        dismissLoadingDialog();
                    }
                }, null);
    }

    /**
     * For a sample, stores false under the key that CountApi gives for this type. It also posts
     * CLOSE_COUNT_SAMPLE_VIEW before opening the results. The key is skipped when it is empty.
     * This screen stays open; it closes only on FINISH_COUNT_CROP_ACTIVITY or when back is
     * pressed.
     */
    private void finishWithResult(String path, List<LocationBean> list, boolean isError) {
        if (isSample) {
            String key = CountApi.getInstance().getSampleName(countTypeId);
            if (!StringUtils.isEmpty(key))
                MMKV.defaultMMKV().encode(key, false);
            EventBus.getDefault().post(new ActionEvent("CLOSE_COUNT_SAMPLE_VIEW", null));
        }

        // For a cropped image, path is the compressed file path passed along from uploadImage, not
        // the intent's filePath.
        openResultActivity(path, list, isError);
    }

    /**
     * Reads the compressed file, Base64-encodes it and puts it under "image" in a JSON object. If
     * reading fails, the trace is printed and the map stays empty, so the JSON carries no image.
     */
    private void uploadImage(String originPath) {
        Map<String, String> map = new HashMap<>();
        try {
            map.put("image", Base64Codec.encode(FileIoUtil.readFileToBytes(originPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = JsonUtil.toJson(map);
        // Token slot 3 is refreshed only when it has expired. A refresh error only dismisses the
        // loading dialog, and success sends the same JSON.
        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestToken(3, new LoginCallback() {

                @Override
                public void error() {
                    dismissLoadingDialog();
                }

                @Override
                public void success() {
                    sendCountRequest(json,originPath,countTypeId,isSample);
                }
            });
        } else {
            sendCountRequest(json,originPath,countTypeId,isSample);
        }
    }

    /**
     * Shown to logged-in users who fail the VIP check. The single dialog is reused, but its
     * listener is replaced on each call. Confirming leads to a reward ad, a true result crops, and
     * closing loads an interstitial.
     */
    private void showGuideDialog() {
        if (guideDialog == null) {
            guideDialog = new AdVipCommonTipDialog();
        }

        guideDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onConfirm() {
                loadRewardAd();
            }

            @Override
            public void onResult(boolean b) {
                if (b) {
                    cropAndSave();
                }
            }

            @Override
            public void close() {
                loadInteractionAd();
            }
        });

        // Showing through a destroyed FragmentManager or re-adding a fragment already added would
        // throw, so both cases return early.
        if (getSupportFragmentManager().isDestroyed()) return;
        if (guideDialog.isAdded()) return;

        guideDialog.showAd(getSupportFragmentManager(), 12);
    }

    private void loadRewardAd() {
        // Without an ad platform nothing happens and the loading flow never starts.
        if (AccountManager.getAdPlatform() != null) {
            IdentifyManager.getInstance().showAdDialog(12, this, new AdCallback.Listener() {
                @Override
                public void onResponse(boolean success, String msg) {
                    // Cropping continues whatever value success has.
                    cropAndSave();
                }

                @Override
                public void onAdVideoBarClick() {
                    AdCallback.Listener.super.onAdVideoBarClick();
                }

                @Override
                public void onRewardVerify() {
                    AdCallback.Listener.super.onRewardVerify();
                }

                @Override
                public void onVideoShow(String msg) {
                    AdCallback.Listener.super.onVideoShow(msg);
                }

                @Override
                public void onVideoSkip() {
                    AdCallback.Listener.super.onVideoSkip();
                }
            });
        }
    }

    /**
     * Receives the VIP check result: true crops directly, and false offers the guide dialog.
     */
    private void handleLoginResult(boolean isSuccess) {
        if (isSuccess == true) {
            cropAndSave();

        } else {
            showGuideDialog();
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getResources().getString(R.string.pub_identify_calculating));
        }
        // Same guards as showGuideDialog. The try also covers show throwing after the activity
        // state has been saved.
        if (getSupportFragmentManager().isDestroyed()) return;
        if (loadingDialog.isAdded()) return;
        try {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        // Dismissing is skipped when the dialog was never created or is not attached.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Crops cropView's bitmap to the overlay frame and saves it as a JPEG named by the current
     * millisecond time, so successive crops get distinct files. The file then goes to
     * compressImage. The loading dialog stays open until a later callback dismisses it.
     */
    private void cropAndSave() {
        String startTime = "startTime--->" + TimeUtils.getNowString();
        showLoadingDialog();
        // 获取裁剪后的比例
        Rect frameRect = overlayView.getFrameRect();
        // 根据裁剪后的比例裁剪Bitmap
        Bitmap croppedBitmap = cropView.crop(frameRect);

        // 保存裁剪后的图片
        String cacheTmpImgPath = getFilesDir().getAbsolutePath() + "/countTmpImg";
        imagePath = cacheTmpImgPath + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtils.save(croppedBitmap, imagePath, Bitmap.CompressFormat.JPEG);
        File cropFile = new File(imagePath);
        compressImage(cropFile);
    }

    private void openResultActivity(String path, List<LocationBean> list, boolean isError) {
        // The location list travels through KeyValueStore under this key instead of the intent. It
        // is null after an error.
        KeyValueStore.getInstance().put("COUNT_OBJECT_RESULT_LOCATION_LIST", list);
        Intent intent = new Intent(this, CountResultActivity.class);
        intent.putExtra("originalFilePath", path);
        intent.putExtra("countTypeId", countTypeId);
        intent.putExtra("isError", isError);
        intent.putExtra("isSample", isSample);
        startActivity(intent);
    }


    /**
     * Hands overlayView the same matrix cropView reports, so the overlay frame lines up with the
     * displayed image. The overlay is left unchanged if either is null.
     */
    private void applyCropMatrix() {
        Matrix cropMatrix = cropView.getMatrix();
        if (overlayView != null && cropMatrix != null) {
            overlayView.setData(cropMatrix);
        }
    }
}
