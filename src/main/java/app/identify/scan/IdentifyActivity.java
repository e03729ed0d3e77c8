/*
 * A camera screen that takes a photo or picks one from the gallery, compresses it into a private
 * audit folder and sends it for identification under type 4 or 5, then opens AuditResultActivity
 * with the result. A capture goes through pictureCallback and a gallery pick through
 * onActivityResult and getPathFromUri, and both meet in handleImagePath, which chains
 * ImageCompressor, checkTokenAndIdentify and submitIdentify. identifyType is set from the intent
 * and the radio group, and imageFile is written by the compression callback and read at
 * submission. The daily limit is checked before either input is started, and the loading dialog
 * shown before compression is dismissed on success or in each failure callback.
 */
package app.identify.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.BaseResponse;
import app.client.base.exception.OcrError;
import app.permission.dialog.StoragePermissionDialog;
import app.module.identify.feature.identify.dialog.audit.IdentifyLoadingDialog;
import app.main.pub.R;
import app.camera.overlay.CameraView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.util.BooleanCallback;

import callback.LoginCallback;
import callback.LoginHelper;
import callback.OcrCallback;

import filename.FileNameGenerator;

import app.constants.ActionEvent;

import app.ai.AccessTokenManager;
import app.ai.HistoryManager;
import app.ai.IdentifyManager;
import app.ai.ImagePickerHelper;

import parser.ObjectResultParser;

import camera.CameraCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.annotations.BundleTag;

import app.flashlight.KeyValueStore;
import app.flashlight.ImageCompressor;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 鉴定 - 相机界面
 */
public class IdentifyActivity extends BaseActivity {
    /**
     * Returned by the static getTag accessor.
     */
    private static final String TAG = IdentifyActivity.class.getSimpleName();

    private ImageView closeButton;
    private CameraView cameraView;
    private ImageView takePictureButton;
    private RadioGroup radioGroup;
    private ImageView tipImage;
    private ImageView albumButton;

    private StoragePermissionDialog permissionDialog;
    private IdentifyLoadingDialog loadingDialog;

    /**
     * Set in the compression callback and read by submitIdentify and the result screen launch, so
     * it always refers to the most recently compressed picture.
     */
    private File imageFile; // 照片
    /**
     * Built in initView from the app-private files directory, and holds both camera captures and
     * compressed copies.
     */
    private String auditDir; // 鉴定目录
    /**
     * Stays -1 when the intent carries no extra, and initView then closes the screen.
     */
    private int identifyType = -1; // 识别类型 4-植物 ~ 5-动物

    /**
     * Created lazily by showTip and reused for every hide task.
     */
    private Timer timer;
    /**
     * Only the latest task may hide the tip, so showTip cancels the previous one before scheduling
     * a new one.
     */
    private TimerTask hideTask;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_audit_camera;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // EventBus throws when the same subscriber is registered twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 参数获取
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }

        // 类型检查
        if (identifyType != 5 && identifyType != 4) {
            finish();
            return;
        }

        // 识别文件夹
        auditDir = getFilesDir().getAbsolutePath() + File.separator + "audit" + File.separator + "identify";
        // createOrExistsDir also creates missing parent folders, so "audit" and "identify" are
        // made together on first launch.
        if (!FileUtils.isFileExists(auditDir)) {
            FileUtils.createOrExistsDir(auditDir);
        }

        // Views must be found before listeners are bound, and listeners are bound before init so
        // that a selection change made by radioGroup.check reaches the listener and shows the tip.
        initViews();
        bindListeners();
        init();
    }

    private void initViews() {
        closeButton = findViewById(R.id.iv_close);
        tipImage = findViewById(R.id.iv_tip);
        cameraView = findViewById(R.id.camera_view);
        radioGroup = findViewById(R.id.rg_group);
        takePictureButton = findViewById(R.id.iv_take_pic);
        albumButton = findViewById(R.id.iv_album);

        cameraView.setTakePictureCallBack(pictureCallback);
    }

    /**
     * Type 4 checks rb_plant and type 5 checks rb_animal, mirroring the mapping the radio listener
     * uses in reverse.
     */
    private void init() {
        switch (identifyType) {
            case 4:
                radioGroup.check(R.id.rb_plant);
                break;
            case 5:
                radioGroup.check(R.id.rb_animal);
                break;
            default:
                break;
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(albumButton, this::onAlbumClick);
        QfqFunctionUtil.setClickEvent(takePictureButton, this::onTakePictureClick);

        // Ids other than the two buttons leave identifyType unchanged, but the tip is still shown
        // again.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_animal) {
                identifyType = 5;
                tipImage.setImageResource(R.drawable.pub_identify_4_animal_tip_icon_2);
            } else if (checkedId == R.id.rb_plant) {
                identifyType = 4;
            }
            showTip();
        });
    }

    /**
     * The tip is shown for 2000 ms. Calling this again within that window cancels the pending
     * hide, so the tip stays visible for a full 2000 ms after the latest call.
     */
    private void showTip() {
        if (hideTask != null) {
            hideTask.cancel();
        }

        //植物/宠物提示改变
        if (identifyType == 4) {
            tipImage.setImageResource(R.drawable.pub_identify_4_plant_tip_icon_2);
        } else if (identifyType == 5) {
            tipImage.setImageResource(R.drawable.pub_identify_4_animal_tip_icon_2);

        }

        tipImage.setVisibility(View.VISIBLE);
        if (timer == null) {
            timer = new Timer();
        }
        hideTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the visibility change is
                // posted to the UI thread.
                ThreadUtils.runOnUiThread(IdentifyActivity.this::hideTip);
            }
        };
        timer.schedule(hideTask, 2000);
    }

    private void hideTip() {
        // INVISIBLE rather than GONE keeps the tip's space in the layout.
        tipImage.setVisibility(View.INVISIBLE);
    }

    private void onCloseClick() {
        finish();
    }

    /**
     * The gallery flow starts only when the limit for the current type is not yet reached.
     */
    private void onAlbumClick() {
        if (!checkDailyLimit()) {
            requestStoragePermission();
        }
    }

    private void onTakePictureClick() {
        if (!checkDailyLimit()) {
            if (cameraView != null) {
                // takePicture is the capture action; the resulting bitmap arrives in
                // pictureCallback.
                cameraView.takePicture();
            }
        }
    }

    /**
     * 是否达当日使用上限
     *
     * @return true-达到 false-未达到
     */
    private boolean checkDailyLimit() {
        // The count is checked per identifyType, so switching the radio selection can change the
        // outcome.
        boolean result = HistoryManager.getInstance().isTodayRecordCountEnough(identifyType);
        if (result) {
            // Shows a centered toast, and callers then skip both capture and picking.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("\u4eca\u65e5\u6b21\u6570\u5df2\u4f7f\u7528\u5b8c\u6bd5\uff0c\u660e\u65e5\u518d\u6765\u5427~");
            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4000 is handled; cancelled picks and other
        // codes are ignored.
        if (requestCode == 4000 && resultCode == RESULT_OK) {
            String picturePath = getPathFromUri(data.getData());
            handleImagePath(picturePath);
        }
    }

    private void handleImagePath(String picturePath) {
        // A path that is null or points to no file returns here before the loading dialog is
        // shown, so nothing needs dismissing.
        if (!FileUtils.isFileExists(picturePath)) {
            return;
        }

        final File sourceImage = FileUtils.getFileByPath(picturePath);
        showLoadingDialog();

        ImageCompressor.compressImage(this, sourceImage, auditDir, new ImageCompressor.ResultCallback() {
            @Override
            public void onSuccess(File file) {
                imageFile = file;
                // When the compressor hands back the source file itself, a copy is made in
                // auditDir under the same name. imageFile switches to the copy only when the copy
                // succeeds and otherwise keeps the source.
                if (file.getAbsolutePath().equals(sourceImage.getAbsolutePath())) {
                    // 源文件与目标文件相同
                    File newFile = new File(auditDir + File.separator + sourceImage.getName());
                    if (FileUtils.copy(sourceImage, newFile)) {
                        imageFile = newFile;
                    }
                }

                // Runs only after a compressed or copied file is in place, so submission never
                // starts before imageFile is set.
                checkTokenAndIdentify();
            }

            @Override
            public void error(Throwable error) {
                // On failure the loading dialog is closed and no request is made.
                ToastUtils.showShort("\u538b\u7f29\u5931\u8d25");
                dismissLoading();
            }
        }, new FileNameGenerator() {
            @Override
            public String generateName(String fileName) {
                // The fileName argument is ignored. A camera capture, always saved as
                // auditDir/pic.jpeg, gets "pic_" plus the current time as
                // year_month_day_hour_minute_second, so successive captures don't share a name.
                // Other existing files keep their own name, and a missing source gets the current
                // milliseconds plus ".jpeg".
                String name;
                if (FileUtils.isFileExists(sourceImage)) {
                    if (sourceImage.getAbsolutePath().equals(auditDir + "/pic.jpeg")) {
                        name = "pic_" + TimeUtils.getNowString(new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")) + ".jpeg";
                    } else {
                        name = sourceImage.getName();
                    }
                } else {
                    name = TimeUtils.getNowMills() + ".jpeg";
                }
                return name;
            }
        });
    }

    private void requestStoragePermission() {
        String[] arr;
        // From API 33 image reading needs READ_MEDIA_IMAGES, while older versions use the storage
        // permission group.
        if (Build.VERSION.SDK_INT >= 33) {
            // 13及以上
            arr = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            arr = PermissionConstants.getPermissions("STORAGE");
        }
        // With no permissions to ask for, nothing happens and no picker is opened.
        if (arr == null || arr.length <= 0) {
            return;
        }
        if (PermissionUtils.isGranted(arr)) {
            ImagePickerHelper.getInstance().pickImage(this);
        } else {
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // One dialog instance is reused. Its callback is set again on every call, so it always
        // opens the picker for this activity.
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
        }

        permissionDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean valid) {
                if (valid) {
                    ImagePickerHelper.getInstance().pickImage(IdentifyActivity.this);
                }
            }
        });

        // The dialog is not shown after the fragment manager is destroyed or while it is already
        // added.
        if (!getSupportFragmentManager().isDestroyed() && !permissionDialog.isAdded()) {
            permissionDialog.showWithTag(getSupportFragmentManager());
        }
    }

    /**
     * 获取图片路径
     *
     * @param uri 资源uri
     */
    private String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            // A query that throws leaves cursor null, so the URI's own path is used below, which
            // suits file: URIs.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String filePath = null;
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            try {
                // If the row or the DATA column is missing, the exception is logged and the copy
                // below is tried.
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                filePath = cursor.getString(idx);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        if (filePath == null) {
            // Falls back to a copy of the picked content in the cache directory, under a new name
            // each time so that the audit copies of earlier picks keep their images.
            File copy = UriUtils.uri2File(uri);
            if (copy != null) {
                filePath = copy.getAbsolutePath();
            }
        }
        return filePath;
    }

    /**
     * Called from the compression callback with the loading dialog already showing.
     */
    private void checkTokenAndIdentify() {
        // An expired token is refreshed first and the request is submitted only on success. On
        // refresh failure submitIdentify is never reached, so the loading dialog is dismissed
        // there directly.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, new LoginCallback() {
                @Override
                public void success() {
                    submitIdentify();
                }

                @Override
                public void error() {
                    LoginHelper.handleError(this);
                    IdentifyActivity.this.dismissLoading();
                }
            });
        } else {
            submitIdentify();
        }
    }

    private <T extends BaseResponse> void submitIdentify() {
        // Without a file no request is sent.
        if (imageFile == null) {
            return;
        }
        ObjectResultParser request = new ObjectResultParser();
        IdentifyManager.getInstance().identifyImage(identifyType, imageFile.getAbsolutePath(), request, new OcrCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // The result object is stored under this key before the result screen is started.
                // The image path and type are passed to that screen directly.
                KeyValueStore.getInstance().put("AUDIT_IDENTIFY_IMG_DATA", result);
                AuditResultActivity.start(IdentifyActivity.this, getImageFile(IdentifyActivity.this).getAbsolutePath(), getIdentifyType(IdentifyActivity.this));
                dismissLoading();
            }

            @Override
            public void onError(OcrError error) {
                if (error != null) {
                    // The toast shows the service's error code and message, and a generic string
                    // resource is used when no error object is given.
                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                dismissLoading();
            }
        });
    }

    /**
     * 显示加载弹框
     */
    private void showLoadingDialog() {
        // One dialog instance is reused across submissions, and the isAdded check keeps it from
        // being shown twice.
        if (loadingDialog == null) {
            loadingDialog = new IdentifyLoadingDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.showWithTag(getSupportFragmentManager());
        }
    }

    private void dismissLoading() {
        // isAdded keeps dismiss from being called on a dialog that was never shown or is already
        // closed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs when cameraView delivers a captured bitmap after takePicture.
     */
    private CameraCallbacks.PictureCallback pictureCallback = new CameraCallbacks.PictureCallback() {
        @Override
        public void onPictureTaken(Bitmap bitmap, int displayOrientation) {
            // The folder is ensured again in case it was removed after initView.
            FileUtils.createOrExistsDir(getAuditDir(IdentifyActivity.this));

            // Every capture overwrites the same pic.jpeg. The generated name in handleImagePath
            // keeps each compressed result distinct.
            File file = new File(getAuditDir(IdentifyActivity.this) + "/pic.jpeg");
            // If saving fails the capture is dropped silently, and no loading dialog is shown.
            if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                processImage(IdentifyActivity.this, file.getAbsolutePath());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Closes this screen when another component posts the IDENTIFY_AUDIT_TO_INDEX action.
        // Events are delivered on the main thread.
        if (event != null && !StringUtils.isEmpty(event.actionName)) {
            if (event.actionName.equals("IDENTIFY_AUDIT_TO_INDEX")) {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraView stays null when initView returned early for an unsupported type, hence this
        // check here and in onStop.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The preview is stopped in onStop rather than onPause, so it keeps running while the
        // screen is partly covered.
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    /**
     * 启动
     *
     * @param context 上下文
     * @param type    鉴定类型
     */
    public static void start(Context context, int type) {
        // A null context is ignored and no activity is started.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, IdentifyActivity.class);
        // The type must be 4 or 5, or the new activity closes itself in initView.
        intent.putExtra("IDENTIFY_TYPE", type);
        context.startActivity(intent);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These static helpers expose private fields and methods of a given instance. The setters
     * return the value they assign.
     */
    public static ImageView getTipImage(IdentifyActivity activity) {
        return activity.tipImage;
    }

    public static int getIdentifyType(IdentifyActivity activity) {
        return activity.identifyType;
    }

    public static int setIdentifyType(IdentifyActivity activity, int identifyType) {
        return activity.identifyType = identifyType;
    }

    public static String getAuditDir(IdentifyActivity activity) {
        return activity.auditDir;
    }

    public static File setImageFile(IdentifyActivity activity, File file) {
        return activity.imageFile = file;
    }

    public static File getImageFile(IdentifyActivity activity) {
        return activity.imageFile;
    }

    /**
     * Runs the same compress-and-submit path used by the capture and gallery flows.
     */
    public static void processImage(IdentifyActivity activity, String imagePath) {
        activity.handleImagePath(imagePath);
    }

    public static void dismissLoading(IdentifyActivity activity) {
        activity.dismissLoading();
    }

    /**
     * Starts at the token check, so the request still waits for a refresh when the token has
     * expired.
     */
    public static void checkTokenFromCallback(IdentifyActivity activity) {
        activity.checkTokenAndIdentify();
    }

    /**
     * Skips the token check and submits straight away.
     */
    public static void submitFromCallback(IdentifyActivity activity) {
        activity.submitIdentify();
    }

    /**
     * Restarts the 2000 ms tip display for the instance's current type.
     */
    public static void refreshTipOf(IdentifyActivity activity) {
        activity.showTip();
    }
}
