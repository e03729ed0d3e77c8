/*
 * Runs a scan screen that turns a camera shot or an album picture into a cropped image and sends
 * it for recognition. A capture (through the camera callback) or an album result (request code
 * 4000) loads the image into cropView and switches from the camera container to the crop
 * container. Confirming crops to the overlay's frame and puts the bitmap into displayImageView.
 * The saving chain then runs in order: save JPEG to imageFile, compress, check the access token,
 * record history, identify, and open the result screen. One loading dialog spans this whole chain,
 * and each failure branch that ends it dismisses the dialog.
 */
package app.identify.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import app.annotations.BundleTag;
import app.ui.base.BaseActivity;
import app.model.recognition.RecognitionResponse;
import app.model.recognition.KeywordData;
import app.client.base.exception.OcrError;
import app.permission.dialog.StoragePermissionDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.module.identify.R;
import app.crop.view.CropView;
import app.crop.view.CropView2;
import app.camera.overlay.CameraView;

import app.util.BooleanCallback;

import callback.ConfigManager2;
import callback.LoginCallback;
import callback.LoginFallback;
import callback.OcrCallback;

import params.IdentifyParams;

import app.ai.AccessTokenManager;
import app.ai.HistoryManager;
import app.ai.IdentifyManager;
import app.ai.ImagePickerHelper;

import app.entity.IdentifyRecord;

import app.flashlight.FileIoUtil;
import app.flashlight.ImageCompressor;

import camera.CameraCallbacks;

import filename.FileNameProvider;

import java.io.File;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Views are looked up once in bindViews. takePictureContainer and cropContainer take turns being
 * visible, and that switch is the screen's only mode state.
 */
public class AuditScanActivity extends BaseActivity {

    private ConstraintLayout takePictureContainer;

    private ConstraintLayout cropContainer;

    private ImageView backButton;
    
    private CameraView cameraView;
    
    private ImageView takePhotoButton;
    
    private ImageView lightButton;
    
    private ImageView displayImageView;
    
    private CropView2 cropView;
    
    private ConstraintSet constraintSet;
    
    private boolean isBusy = false;

    private Handler handler = new Handler();

    private LoadingDialog loadingDialog;

    private StoragePermissionDialog albumPermissionDialog;

    /**
     * Single output file shared by the whole chain: init assigns it, saveCroppedImage writes it,
     * and identifyImage sends its path and stores it in the result.
     */
    private File imageFile;

    /**
     * Supplies the frame rectangle that confirm crops to, while cropView holds the image itself.
     */
    private CropView overlayView;
    private TextView confirmText;


    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // API 33 and above asks only for READ_MEDIA_IMAGES; older versions use utilcode's
            // STORAGE permission group.
            String[] permissions;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }else {
                permissions = PermissionConstants.getPermissions("STORAGE");
            }

            // 检查权限
            if (permissions != null && permissions.length > 0) {
                // With permissions already granted the picker opens at once; otherwise the
                // dialog's callback opens it if the user agrees. A null or empty permission array
                // makes the click do nothing.
                if (PermissionUtils.isGranted(permissions)) {
                    ImagePickerHelper.getInstance().pickImage(AuditScanActivity.this);
                } else {
                    showAlbumPermissionDialog();
                }
            }

        }
    };

    /**
     * Runs after bindViews, which sets confirmText. imageFile must be assigned here before any
     * save, because saveCroppedImage writes to it.
     */
    private void init() {
        if(confirmText != null) {
            confirmText.setText(getResources().getString(R.string.pub_identify_start_identify));
        }

        imageFile = FileIoUtil.getPicFile(this);
    }



    private View.OnClickListener lightClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Mode 0 becomes 1, and any other value becomes 0. The icon is then refreshed from the
            // mode the camera reports back.
            if(cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            }else {
                cameraView.setFlashMode(0);
            }
            updateLightIcon();

        }
    };
    
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(cameraView != null) {
                // The captured bitmap arrives later in the callback set in setupCameraCallback,
                // not here.
                cameraView.takePicture();
            }
        }
    };
    
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Passes null as the crop view's file path, then returns to camera mode.
            cropView.setFilePath(null);
            showCameraMode();
            // The capture paused the preview; the camera runs again for the next photo.
            cameraView.startPreview();
        }
    };
    
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // The cropped bitmap must be placed in displayImageView before resetAndSaveCrop,
            // because the background save reads it back from that view's drawable.
            Rect rect = overlayView.getFrameRect();
            Bitmap resultBitmap = cropView.crop(rect);

            AuditScanActivity.this.displayImageView.setImageBitmap(resultBitmap);
            resetAndSaveCrop();
        }
    };
    
    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            if(cropView != null) {
                // Each tap adds 90 degrees, so four taps give a full turn.
                cropView.rotate(90);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_audit_scan_camera;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }


    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // bindViews must come first, since bindClickListeners and init use the fields it fills.
        bindViews();
        bindClickListeners();
        init();

    }
    
    private void bindClickListeners() {
        // 设置拍照相关回调
        setupCameraCallback();

        // 设置按钮点击事件
        lightButton.setOnClickListener(lightClickListener);

        // Looked up locally because nothing else needs the album button.
        View albumButton = findViewById(R.id.album_button);
        albumButton.setOnClickListener(albumClickListener); // 相册选择
        
        // This button takes the picture; the capture result arrives through the camera callback.
        takePhotoButton.setOnClickListener(takePhotoClickListener);
        
        // 设置裁剪区域按钮的点击事件
        if(cropContainer != null) {
            // The language choice row in the shared crop layout is hidden on this screen.
            cropContainer.findViewById(R.id.ll_language_type).setVisibility(View.GONE);
            // tv_confirm is both confirmText, which init labels, and the button that starts
            // cropping and saving.
            cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
            cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
            cropContainer.findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        }

        // 返回按钮
        QfqFunctionUtil.setClickEvent(backButton, this::closePage);
    }


    /**
     * 设置拍照回调
     */
    private void setupCameraCallback() {
        // TakePicture点击事件
        if(cameraView != null) {
            // 设置拍照回调
            cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    // A null bitmap is ignored, so the screen stays in camera mode.
                    if(bitmap != null) {
                        // Hide camera preview
                        takePictureContainer.setVisibility(View.INVISIBLE);

                        // 直接使用Bitmap初始化裁剪界面
                        cropView.setBitmap(bitmap);

                        // 显示裁剪区域
                        showCropMode();
                    }
                }
            });
        }
    }
    
    /**
     * 切换到裁剪模式
     */
    private void showCropMode() {
        // Entering crop mode forces the flash mode to 0 and syncs the icon, whichever way the
        // image arrived.
        cameraView.setFlashMode(0);
        updateLightIcon(); // 单独更新灯的开关状态，不影响闪光灯
        
        // 隐藏相机界面元素
        backButton.setVisibility(View.INVISIBLE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        
        // 显示裁剪相关元素
        cropContainer.setVisibility(View.VISIBLE);

        // 获取裁剪框容器尺寸并重新计算框位置
        overlayView.layoutFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate(); // 重绘

    }
    
    /**
     * 切换回相机模式
     */
    private void showCameraMode() {
        // Only the icon is refreshed here; the flash mode stays as crop mode left it.
        updateLightIcon();

        // 显示相机界面元素
        backButton.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);

        // 隐藏裁剪相关元素
        cropContainer.setVisibility(View.INVISIBLE);
    }
    
    private void resetAndSaveCrop() {
        // The flash mode is reset before the save starts, so returning to the camera later shows
        // the light off.
        cameraView.setFlashMode(0);
        updateLightIcon(); // 确保灯光模式开关
        saveCroppedImage();
    }
    
    private void bindViews() {
        takePictureContainer = findViewById(R.id.take_picture_container);
        cropContainer = findViewById(R.id.crop_container);

        lightButton = findViewById(R.id.light_button);
        cameraView = findViewById(R.id.camera_view);
        displayImageView = findViewById(R.id.display_image_view);
        cropView = findViewById(R.id.crop_view);

        overlayView = findViewById(R.id.overlay_view);

        takePhotoButton = findViewById(R.id.take_photo_button);
        backButton = findViewById(R.id.iv_back);

        confirmText = cropContainer.findViewById(R.id.tv_confirm);

        constraintSet = new ConstraintSet();
        // Takes a copy of takePictureContainer's current constraints.
        constraintSet.clone(takePictureContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新开始相机预览
        if(cameraView != null) {
            // Preview starts on every resume and stops in onStop, so the camera runs only while
            // the screen can be seen.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止相机预览
        if(cameraView != null) {
            cameraView.stopPreview();
        }
    }


    /**
     * 更新闪光的单独状态
     */
    private void updateLightIcon() {
        // The icon follows the camera's reported mode; only mode 1 shows the "on" drawable.
        int state = cameraView.getFlashMode();
        if(state == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        }else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }
    
    /**
     * 保存裁剪后的图片
     */
    private void saveCroppedImage() {
        // 显示加载对话框
        showLoading();

        
        // 使用异步任务在后台保存图片
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // 获取裁剪后的 Bitmap
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();

                // 使用 com.blankj:utilcode 工具类处理图片保存
                return ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);

            }
            
            @Override
            public void onSuccess(Boolean result) {
                // Only a true result moves on to compression; false or null ends the chain with a
                // toast and the dialog closed.
                if (result != null && result) {
                    // 保存成功
                    compressImage();
                } else {
                    // 保存失败
                    ToastUtils.showShort("识别失败");
                    dismissLoading();
                }

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // An exception during saving ends the chain the same way as a false result.
                ToastUtils.showShort("识别失败");
                dismissLoading();
            }
        });

    }

    /**
     * 压缩图片
     */
    private void compressImage() {
        // Output goes to the app's files directory. The name provider returns "pic.jpg" for any
        // original path.
        ImageCompressor.compressImage(this, imageFile, getFilesDir().getAbsolutePath(), new ImageCompressor.ResultCallback() {
                                          @Override
                                          public void onSuccess(File file) {
                                              // Only a non-null compressed file moves on to the
                                              // token check.
                                              if (file != null) {
                                                  // 压缩成功
                                                  String msg = "压缩后的图片路径:" + file.getAbsolutePath();
                                                  ensureAccessToken();
                                              }
                                          }


                                          @Override
                                          public void error(Throwable e) {
                                              // A compression error ends the chain: toast the
                                              // failure message and close the dialog.
                                              String msg = getResources().getString(R.string.pub_identify_compress_pic_fail);
                                              ToastUtils.showShort(msg);
                                              dismissLoading();
                                          }
                                      }, new FileNameProvider()
        {
            @Override
            public String getFileName(String originalPath) {
                return "pic.jpg";
            }
        });

    }

    private void ensureAccessToken() {
        // Key 2 picks the token this screen uses. An expired token is refreshed before
        // identifying; a valid one goes straight to identifyImage. The loading dialog stays up
        // either way.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, new LoginCallback() {
                @Override
                public void success() {
                    identifyImage();
                }

                @Override
                public void error() {
                    // In this anonymous class, `this` is the LoginCallback, not the activity.
                    LoginFallback.handleFailure(this);
                    // A failed token request ends the chain, so the dialog is closed here.
                    dismissLoading();
                }
            });
        } else {
            identifyImage();
        }
    }

    /**
     * 显示加载对话框
     */
    private void showLoading() {
        // The dialog is created once and reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Showing only when not already added and the fragment manager is alive avoids adding it
        // twice or showing it after the activity has gone.
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void showAlbumPermissionDialog() {
        // Created once with its callback, so the callback is attached only on first use and later
        // clicks reuse the same dialog.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean obj) {
                    if(obj) {
                        ImagePickerHelper.getInstance().pickImage(AuditScanActivity.this);
                    }
                }
            });
        }

        if(!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(),"albumPermission");
        }
    }

    /**
     * 隐藏加载对话框
     */
    private void dismissLoading() {
        // Dismissing only when added makes this safe to call from any branch, even if the dialog
        // never showed.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开始识别图片
     */
    private void identifyImage() {
        // History is written first, and identification starts from its callback. That callback
        // fires after both success and failure, so a failed history write never blocks
        // recognition.
        saveHistory(new ConfigManager2() {
            @Override
            public void result(Object res) {
                // Sends the path of imageFile with empty default IdentifyParams, using the fixed
                // type 13.
                IdentifyManager.getInstance().identifyImage(13, imageFile.getAbsolutePath(), new IdentifyParams(), new OcrCallback<RecognitionResponse>() {
                    @Override
                    public void onSuccess(RecognitionResponse dataResult) {
                        dismissLoading();
                        // A result counts only when getMaxData is non-null; that best entry is the
                        // one passed on.
                        if (dataResult != null && dataResult.getMaxData() != null) {
                            // 获取识别结果，进入下一界面
                            String msg = "dataResult--->" + dataResult.toString();

                            KeywordData resultData = dataResult.getMaxData();
                            // The original file path travels with the result to the next screen.
                            resultData.setOriginFilePath(imageFile.getAbsolutePath());

                            startResultActivity(resultData);

                        } else {
                            ToastUtils.showShort("未识别到任何结果");
                        }
                    }

                    @Override
                    public void onError(OcrError error) {
                        dismissLoading();

                        // A non-null error shows its code and message; a null one gets the generic
                        // failure toast.
                        if (error != null) {
                            String msg = "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg();
                            ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg());
                        } else {
                            ToastUtils.showShort("识别失败");
                        }

                    }
                });
            }
        });

    }

    /**
     * 记录识别历史
     */
    private void saveHistory(ConfigManager2 configManager) {
        // Inserts one IdentifyRecord of type 2, stamped with the current milliseconds, on an IO
        // thread.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                IdentifyRecord item = new IdentifyRecord();

                item.setType(2);
                item.setRecordTime(TimeUtils.getNowMills());

                HistoryManager.getInstance().getRareDataDao().insert(item);
                return null;
            }

            @Override
            public void onSuccess(Boolean success) {
                // 在主线程中执行的代码
                if(configManager != null) {
                    // Called with null after success or failure alike. A null configManager means
                    // nothing follows the history write.
                    configManager.result(null);
                }
            }

            @Override
            public void onFail(Throwable t) {
                // 执行后如果发生错误的处理
                super.onFail(t);
                if(configManager != null) {
                    configManager.result(null);
                }
            }

        });
    }

    /**
     * @param result 识别结果
     */
    private void startResultActivity(KeywordData result) {
        Intent intent = new Intent(this, AuditScanResultActivity.class);
        // KeywordData goes in as an extra under "resultData", so it must match one of Intent's
        // serializable or parcelable putExtra overloads.
        intent.putExtra("resultData", result);
        startActivity(intent);

        // Finishing the scan screen means Back from the result screen does not return here.
        finish();
    }

    private void closePage() {
        finish();
    }

    /**
     * Tries three sources in turn: the _data column from a content query, then uri.getPath() when
     * the query threw or returned no cursor, then utilcode's uri2File copy. A missing column or an
     * empty cursor throws inside the try and leaves path null, which leads to the last step. The
     * result can still be null if every step fails.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex("_data"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, whether or not the column read succeeded.
                cursor.close();
            }
        }
        if (path == null) {
            // Falls back to a copy of the picked content in the cache directory.
            File copy = UriUtils.uri2File(uri);
            if (copy != null) {
                path = copy.getAbsolutePath();
            }
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4000 is the album picker. Only RESULT_OK loads the picked path into cropView and
        // opens crop mode; a cancel stays in camera mode.
        if(requestCode == 4000) {
            //相册选择
            if(resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                cropView.setFilePath(getPathFromUri(uri));
                showCropMode();
            }
        } else if (requestCode == 3000) {
            // 回到应用后，再次检查相册权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    // 检查权限
                    ImagePickerHelper.getInstance().pickImage(AuditScanActivity.this);
                }
            }else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions("STORAGE"))) {
                    ImagePickerHelper.getInstance().pickImage(AuditScanActivity.this);
                }
            }

        }
    }

}
