/*
 * Runs a camera screen that gathers up to ten page images for text recognition, from photos or the
 * album picker, into the shared AlbumManager item list, then opens OcrResultActivity. initView
 * reads the launch extras, binds views and listeners, and (except in replace mode) clears the OCR
 * cache folder and the manager list. Captured bitmaps are saved as JPEGs in that cache folder and
 * added as camera items, and album selections are reconciled against the album items. In replace
 * mode one new image overwrites the item at replacePosition, and the screen closes with result
 * 9011.
 */
package app.ocr.result;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.modules.identify.R;
import app.modules.identify.data.common.ImageItem;
import app.modules.identify.data.bean.AlbumItem;
import app.export.wordidentify.OcrGuideDialogFragment;
import app.camera.overlay.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ai.PermissionSettingsHelper;

import app.util3.ToastHelper;

import camera.CameraCallbacks;

import app.annotations.BundleTag;

import annotations.NonNullTag;

import album.AlbumManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class OcrCaptureActivity extends BaseActivity {

    private static final String TAG = OcrCaptureActivity.class.getSimpleName();
    private ImageView ivBack;
    private LinearLayout llFlash;
    private ImageView ivFlash;
    private TextView tvFlashStatus;
    private CameraView cameraView;
    private ImageView ivAlbum;
    private ImageView takePhotoButton;
    private TextView tvComplete;
    private ConstraintLayout clBottom;
    /**
     * Starts as a copy of clBottom's constraints in findViews; each visibility change on it takes
     * effect only after applyTo(clBottom).
     */
    private ConstraintSet constraintSet;

    // 图片列表
    private List<ImageItem> albumList;
    // 最大可选数量
    private final int maxCount = 10;
    // 是否是替换模式
    private boolean isReplace = false;
    /**
     * -1 means no target; it is only read in replace mode and always checked against the item
     * count before use.
     */
    private int replacePosition = -1;
    // 是否是从日常工具进入的
    private boolean fromDailyTool = false;
    // 已选择的图片路径集合
    private List<String> selectedPaths;
    // 引导弹窗
    private OcrGuideDialogFragment ocrGuideDialog;

    /**
     * 从日常工具打开
     */
    public static void startFromDailyTool(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrCaptureActivity.class);
        intent.putExtra("isFromDailyTool", true);
        context.startActivity(intent);
    }

    /**
     * 以替换模式打开，替换指定位置的图片
     */
    public static void startForReplace(Activity activity, int position) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OcrCaptureActivity.class);
        intent.putExtra("isReplace", true);
        intent.putExtra("replacePosition", position);
        // Request code 9010 lets the caller match the 9011 result that this screen sets once the
        // replacement is done.
        activity.startActivityForResult(intent, 9010);
    }

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, OcrCaptureActivity.class));
    }

    /**
     * 从桌面小组件打开
     */
    public static void startFromAppWidget(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OcrCaptureActivity.class);
        intent.putExtra("fromAppWidget", true);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_take_pic;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ff000000);
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            // These keys must match the extras written by the static start methods; a plain
            // start() leaves all of them at their defaults.
            isReplace = getIntent().getBooleanExtra("isReplace", false);
            replacePosition = getIntent().getIntExtra("replacePosition", -1);
            fromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);

            // The widget flag is not stored; it only sends one statistics event naming the
            // word-recognition function.
            boolean fromAppWidget = getIntent().getBooleanExtra("fromAppWidget", false);
            if (fromAppWidget) {
                QfqStatistics.create("touchWidgets_function")
                    .params("touchWidgets_function_type",
                        getResources().getString(R.string.pub_identify_word)).send();
            }
        }

        // Order matters: setupCameraCallback needs cameraView, and initData needs constraintSet,
        // both created in findViews.
        findViews();
        // 绑定点击事件
        setClickListeners();
        // 初始化数据
        initData();
    }

    private void findViews() {
        ivBack = findViewById(R.id.iv_back);

        llFlash = findViewById(R.id.ll_flash);
        ivFlash = findViewById(R.id.iv_flash);
        tvFlashStatus = findViewById(R.id.tv_flash_status);

        // 获取相机视图
        cameraView = findViewById(R.id.camera_view);

        // 绑定相册图标
        ivAlbum = findViewById(R.id.iv_album);
        // 绑定拍照按钮
        takePhotoButton = findViewById(R.id.take_photo_button);

        tvComplete = findViewById(R.id.tv_complete);

        // 底部区域
        clBottom = findViewById(R.id.cl_bottom);
        // clone copies clBottom's current layout, so later applyTo calls change only the
        // visibility set on tvComplete.
        constraintSet = new ConstraintSet();
        constraintSet.clone(clBottom);
    }

    private void setClickListeners() {
        // 设置相机回调
        setupCameraCallback();

        // 关闭按钮
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackClick);

        // 闪光灯按钮
        QfqFunctionUtil.setClickEvent(llFlash, this::onFlashClick);

        // 相册图标
        QfqFunctionUtil.setClickEvent(ivAlbum, this::onAlbumClick);

        // 拍照按钮
        QfqFunctionUtil.setClickEvent(takePhotoButton, this::onTakePhotoClick);

        // 完成按钮
        QfqFunctionUtil.setClickEvent(tvComplete, this::onCompleteClick);

    }

    private void initData() {
        // 隐藏完成按钮
        constraintSet.setVisibility(tvComplete.getId(), View.INVISIBLE);
        // The complete button stays hidden until the list holds at least one image.
        constraintSet.applyTo(clBottom);
        // Replace mode returns here, leaving the shared list, the cache files its items may point
        // to and albumList (still null) untouched.
        if (isReplace) {
            return;
        }

        // 清理缓存
        String cacheDir = getCacheDir() + "/temp/OCR";
        // Removes captures from earlier sessions in the same folder that createTempFile writes to.
        if (FileUtils.isFileExists(cacheDir)) {
            FileUtils.deleteAllInDir(cacheDir);
        }

        // 清空图片列表
        AlbumManager.getInstance().reset();
        // Camera and album items are both added to the list the manager returns here.
        albumList = AlbumManager.getInstance().getItems();

        // 检查是否需要显示引导弹窗
        MMKV mmkv = MMKV.defaultMMKV();
        // The flag defaults to true, and showOcrGuide writes false when it shows the dialog, so
        // the guide appears on the first visit only.
        if (mmkv.decodeBool("OCR_IS_FIRST_SHOW", true)) {
            showOcrGuide();
        }
    }

    /**
     * 显示OCR引导弹窗
     */
    private void showOcrGuide() {
        if (ocrGuideDialog == null) {
            ocrGuideDialog = new OcrGuideDialogFragment();
        }
        // The dialog is skipped when the fragment manager is destroyed or it is already added; the
        // flag is written only when it is really shown.
        if (getSupportFragmentManager().isDestroyed() || ocrGuideDialog.isAdded()) {
            return;
        }
        // 保存显示状态到MMKV
        MMKV.defaultMMKV().encode("OCR_IS_FIRST_SHOW", false);
        ocrGuideDialog.show(getSupportFragmentManager(), "ocrGuide");
    }

    private void setupCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int rotation) {
                    // A null bitmap is ignored, with no toast and no list change.
                    if (bitmap != null) {
                        // 获取临时文件
                        File tempFile = createTempFile();

                        // 保存图片
                        ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.JPEG);

                        // 拍照成功
                        ToastHelper.showToast(getResources().getString(R.string.pub_identify_take_success));

                        // 返回结果
                        if (isReplace) {
                            // 替换模式
                            List<ImageItem> items = AlbumManager.getInstance().getItems();
                            // Outside the bounds nothing is changed and the screen stays open.
                            if (items != null && replacePosition >= 0 && replacePosition < items.size()) {
                                ImageItem item = items.get(replacePosition);
                                // Clearing the bitmap and rect and marking the item as not from
                                // the album makes it a plain camera item at the new path.
                                item.setBitmap(null);
                                item.setFilePath(tempFile.getAbsolutePath());
                                item.setAlbum(false);
                                item.resetRectF();
                                setResult(9011);
                                finish();
                            }
                        } else {
                            // Camera items carry the album flag false, so handleAlbumResult never
                            // removes them when the album selection changes.
                            albumList.add(new ImageItem(tempFile.getAbsolutePath(), false));
                            // The count is the new list size, for example the third photo gives a
                            // label formatted with 3.
                            tvComplete.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), albumList.size()));
                            constraintSet.setVisibility(tvComplete.getId(), View.VISIBLE);
                            constraintSet.applyTo(clBottom);
                            // The capture paused the preview; the camera runs again for the next page.
                            cameraView.startPreview();
                        }
                    }
                }
            });
        }
    }

    private void onBackClick() {
        finish();
    }

    private void onAlbumClick() {
        // 检查权限
        checkPermissions();
    }

    private void onTakePhotoClick() {
        // 检查是否达到最大数量
        if (!isReplace && albumList.size() >= maxCount) {
            ToastHelper.showToast(getResources().getString(R.string.pub_identify_upload_pic_max_tip));
            return;
        }
        if (cameraView != null) {
            cameraView.takePicture();
        }
    }

    private void onFlashClick() {
        // 切换闪光灯
        toggleFlash();
    }

    private void onCompleteClick() {
        if (albumList.isEmpty()) {
            // 没有图片，直接退出
            return;
        }

        // 跳转到OCR识别结果页面
        OcrResultActivity.launch(this, fromDailyTool);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始预览
        if (cameraView != null) {
            // Preview starts on every resume and stops in onStop, so it runs only while the screen
            // is visible.
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止预览
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    /**
     * 检查权限并打开相册
     */
    private void checkPermissions() {
        // permissions stays null when access is already granted, and then the picker opens at
        // once.
        String[] permissions = null;
        boolean permissionDeniedForever = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+: 只需要媒体图片权限
            if (!PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                // The rationale flag is read before the request; onDenied opens settings only if
                // the request reports a permanent denial and this flag was false.
                permissionDeniedForever = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
                // Below Android 13 the whole storage group is requested, but the rationale flag is
                // taken from READ_EXTERNAL_STORAGE alone.
                permissionDeniedForever = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (permissions == null) {
            openPicker();
        } else {
            requestStoragePermissions(permissions, permissionDeniedForever);
        }

    }

    private void requestStoragePermissions(String[] permission, boolean permissionDeniedForever) {
        if (permission == null || permission.length == 0) return;
        PermissionUtils.permission(permission)
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull @NonNullTag List<String> permissionsGranted) {
                    openPicker();
                }

                @Override
                public void onDenied(@NonNull @NonNullTag List<String> permissionsDeniedForever,
                    @NonNull @NonNullTag List<String> permissionsDenied) {
                    // Example: the user denied once (rationale true) and now denies permanently;
                    // the flag is true, so no settings page opens.
                    if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && !permissionDeniedForever) {
                        // 如果选择了不再询问，则去系统设置打开相册权限
                        PermissionSettingsHelper.getInstance().openSettings(OcrCaptureActivity.this, 3000);
                    }
                }

            })
            .request();
    }

    /**
     * 打开图片选择器
     */
    private void openPicker() {
        int selectMax = 1;
        // Replace mode picks exactly one image and passes no current paths.
        if (isReplace) {
            selectMax = 1;
            SelectAlbumActivity.start(this, selectMax, true, null);
        } else {
            // Free slots: with 3 camera and 2 album items the limit is 10 - 5 = 5.
            selectMax = maxCount - albumList.size();
            if (selectedPaths == null) {
                selectedPaths = new ArrayList<>();
            }
            selectedPaths.clear();
            // Only album-sourced paths are passed; handleAlbumResult treats the returned list as
            // the full album selection.
            for (ImageItem item : albumList) {
                if (item.isAlbum()) {
                    selectedPaths.add(item.getFilePath());
                }
            }

            SelectAlbumActivity.start(this, selectMax, false, selectedPaths);
        }
    }


    /**
     * 切换闪光灯
     */
    private void toggleFlash() {
        if (cameraView != null) {
            int flashMode = cameraView.getFlashMode();
            // Only 0 and 1 are used: 0 turns into 1, and any other value turns into 0.
            if (flashMode == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            // 更新闪光灯状态
            flashMode = cameraView.getFlashMode();
            if (flashMode == 1) {
                ivFlash.setImageResource(R.drawable.pub_identify_4_flash_on_icon_2);
                tvFlashStatus.setText(getResources().getString(R.string.pub_identify_open));
            } else {
                ivFlash.setImageResource(R.drawable.pub_identify_4_flash_off_icon_2);
                tvFlashStatus.setText(getResources().getString(R.string.pub_identify_close));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page: the picker opens only if access is now granted; otherwise
        // nothing happens.
        if (requestCode == 3000) {
            boolean hasStoragePermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+
                hasStoragePermission = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                // Android 13以下
                hasStoragePermission = PermissionUtils.isGranted(PermissionConstants.STORAGE);
            }
            if (hasStoragePermission) {
                // 如果有权限，则打开相册
                openPicker();
            }
        } else if (requestCode == 9000 && resultCode == 9001 && data != null) {
            List<AlbumItem> selectAlbumData = (List<AlbumItem>) data.getSerializableExtra("selectAlbumData");
            // List edits run on an IO thread; onSuccess then updates the views, so the UI is
            // refreshed only after the list has changed.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    if (isReplace) {
                        List<ImageItem> items = AlbumManager.getInstance().getItems();
                        // In replace mode only the first selected path is used; an empty selection
                        // or a bad position changes nothing, but onSuccess still finishes with
                        // 9011.
                        if (selectAlbumData != null && selectAlbumData.size() > 0 && items != null) {
                            if (replacePosition >= 0 && replacePosition < items.size()) {
                                ImageItem item = items.get(replacePosition);
                                item.setBitmap(null);
                                item.setAlbum(true);
                                item.resetRectF();
                                item.setFilePath(selectAlbumData.get(0).getPath());
                            }
                        }
                    } else {
                        // 处理相册选择结果
                        handleAlbumResult(selectAlbumData);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                    if (isReplace) {
                        setResult(9011);
                        finish();
                    } else {
                        // 更新UI
                        if (albumList.isEmpty()) {
                            constraintSet.setVisibility(tvComplete.getId(), View.INVISIBLE);
                            tvComplete.setText(getResources().getString(R.string.pub_identify_complete));
                        } else {
                            constraintSet.setVisibility(tvComplete.getId(), View.VISIBLE);
                            tvComplete.setText(String.format(getResources().getString(R.string.pub_identify_complete_count), albumList.size()));
                        }
                        constraintSet.applyTo(clBottom);
                    }
                }




            });

        }
    }

    /**
     * 处理相册选择结果，去重并更新albumList
     */
    private void handleAlbumResult(List<AlbumItem> selectAlbumData) {
        // An empty or null selection removes every album item and keeps the camera items.
        if (selectAlbumData == null || selectAlbumData.size() <= 0) {
            // 如果没有选择图片，则清除所有相册图片
            Iterator<ImageItem> iterator = albumList.iterator();
            while (iterator.hasNext()) {
                ImageItem existingItem = iterator.next();
                if (existingItem.isAlbum()) {
                    iterator.remove();
                }
            }
            return;
        }

        List<ImageItem> needAddList = new ArrayList<>();

        // Example: album items a and b plus selection b and c; c is appended, then a is removed,
        // leaving b and c after the camera items.
        for (AlbumItem newItem : selectAlbumData) {
            String newPath = newItem.getPath();
            boolean changed = false;
            for (ImageItem existingItem : albumList) {
                if (existingItem.isAlbum()) {
                    String existingPath = existingItem.getFilePath();
                    // Empty paths never match an item and are never added.
                    if (!StringUtils.isEmpty(newPath) && !StringUtils.isEmpty(existingPath) &&
                        newPath.equals(existingPath)) {
                        changed = true;
                        break;
                    }
                }
            }

            // 如果路径不存在，添加到列表
            if (!changed && !StringUtils.isEmpty(newPath)) {
                needAddList.add(new ImageItem(newPath, true));
            }

        }
        albumList.addAll(needAddList);

        // 移除已取消选择的相册图片
        Iterator<ImageItem> iterator = albumList.iterator();
        // The removal pass looks only at album items; items just added survive because their paths
        // are in the selection.
        while (iterator.hasNext()) {
            ImageItem existingItem = iterator.next();
            if (!existingItem.isAlbum()) {
                continue;
            }
            String existingPath = existingItem.getFilePath();
            boolean exists = false;
            // The loop has no break, but any match sets exists, so the outcome is the same.
            for (AlbumItem newItem : selectAlbumData) {
                String newPath = newItem.getPath();
                if (!StringUtils.isEmpty(existingPath) && !StringUtils.isEmpty(newPath) &&
                    existingPath.equals(newPath)) {
                    exists = true;
                }
            }
            if (!exists) {
                iterator.remove();
            }
        }
    }

    /**
     * 创建临时文件
     */
    private File createTempFile() {
        // Same folder that initData clears; it is created if missing before the file is named.
        String cacheDir = getCacheDir().getAbsolutePath() + "/temp/OCR";
        FileUtils.createOrExistsDir(cacheDir);
        // The file name is the current time in milliseconds with a .jpg extension.
        return new File(cacheDir + "/", System.currentTimeMillis() + ".jpg");
    }

    public static float getDummyFloat() {
        return 0.63911283F;
    }

    public static boolean alwaysFalse(double d, long l, boolean z) {
        return false;
    }

    public static String getNoiseToken() {
        return "kfxavujgm";
    }
}
