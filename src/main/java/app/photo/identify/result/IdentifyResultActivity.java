/*
 * Shows a transformed photo beside its source image, lets the user hold a control to compare the
 * two, and saves the result into the device album. Callers launch it with startWithResult, which
 * passes a remote result URL and a local source path, or with startSample, which selects bundled
 * drawables by typeId and cartoonSampleId. initActivity reads these extras, finishes when typeId
 * is missing, then sets up views, binds listeners and loads the images. Saving first checks
 * storage permission and otherwise asks through a dialog. It then gets the bitmap and writes it
 * under a loading dialog, and a success flag makes later taps only show a toast.
 */
package app.photo.identify.result;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import java.io.File;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.github.chrisbanes.photoview.PhotoView;

import app.ui.base.BaseActivity;
import app.permission.dialog.StoragePermissionDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.photo.identify.R;

import app.ai.UserVipManager;

import image.ImageLoader;

import app.annotations.BundleTag;

import app.flashlight.BitmapDownloader;

import app.reward.DialogConfig;

import app.util.BooleanCallback;

import sdk.core.AccountManager;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 转换结果页面：展示原图与结果图，支持按住对比原图和保存结果图到相册
 */
public class IdentifyResultActivity extends BaseActivity {

    private PhotoView originalImage;
    private PhotoView resultImage;
    private String originalFilePath;
    private String resultUrl;
    private ImageView backButton;
    private ImageView retakeButton;
    /**
     * Copy of parentLayout's constraints taken in initViews; the touch listener changes
     * visibilities on this copy and reapplies it, so it must be cloned before any touch arrives.
     */
    private ConstraintSet constraintSet;
    /**
     * Stays -1 when the extra is absent, which makes initActivity finish; values 9 and 10 choose
     * sample drawables and interaction titles.
     */
    private int typeId;
    /**
     * parent layout
     */
    private ConstraintLayout parentLayout;
    private ImageView originalIcon;

    /**
     * Read only in sample mode with typeId 10, where values 1 to 5 pick a drawable pair; any other
     * value leaves both resource ids at 0.
     */
    private int cartoonSampleId;
    private TextView saveText;

    private LoadingDialog loadingDialog;
    private TextView originalLabel;
    private StoragePermissionDialog privacyDialog;
    private TextView retakeText;

    /**
     * Set true only by startSample; it switches both the displayed images and the saved image from
     * the network URL to bundled drawables.
     */
    private boolean isSample;
    private boolean saved = false;

    /**
     * Despite the names, resultResId is shown in originalImage and cartoonResId in resultImage,
     * and cartoonResId is the image saved in sample mode.
     */
    private int resultResId = 0;
    private int cartoonResId = 0;

    @Override
    public int getStatusBarColor() {
        return getColor(R.color.pub_identify_ff151515);
    }

    @Override
    public void initActivity(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            resultUrl = getIntent().getStringExtra("resultUrl");
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            typeId = getIntent().getIntExtra("typeId", -1);
            cartoonSampleId = getIntent().getIntExtra("cartoonSampleId", -1);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }
        // Finishing before initViews means no view lookup or listener binding happens for an
        // intent without typeId.
        if (typeId == -1) {
            finish();
            return;
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_transform_result;
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        originalImage = findViewById(R.id.iv_original);
        resultImage = findViewById(R.id.iv_result);
        retakeButton = findViewById(R.id.iv_re_take_pic);
        originalIcon = findViewById(R.id.iv_original_icon);
        saveText = findViewById(R.id.tv_save);


        parentLayout = findViewById(R.id.cl_parent);

        originalLabel = findViewById(R.id.tv_original);
        retakeText = findViewById(R.id.tv_retake);

        constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);

        // Zoom is turned off on both PhotoViews, so each shows its image at a fixed scale.
        originalImage.setZoomable(false);
        resultImage.setZoomable(false);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        QfqFunctionUtil.setClickEvent(retakeButton, this::onRetakeClick);
        QfqFunctionUtil.setClickEvent(saveText, this::onSaveClick);

        // The icon and the label share one listener, so pressing either one reveals the source
        // image.
        TouchUtils.setOnTouchListener(originalIcon, touchListener);
        TouchUtils.setOnTouchListener(originalLabel, touchListener);
    }

    private void onBackClick() {
        finish();
    }

    /**
     * Retake does the same as back: it closes this screen and returns to the previous one.
     */
    private void onRetakeClick() {
        finish();
    }

    private void onSaveClick() {
        // Without permission, the dialog's callback calls doSave once access is granted, so both
        // paths reach the same save logic.
        if (checkStoragePermission()) {
            doSave();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        // The dialog and its callback are created once and reused on later taps.
        if (privacyDialog == null) {
            privacyDialog = new StoragePermissionDialog();
            privacyDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean isAuthorized) {
                    if (isAuthorized) {
                        doSave();
                    }
                }
            });
        }
        // Showing is skipped when the fragment manager is destroyed or the dialog is already
        // added, which avoids adding the same fragment twice.
        if (!getSupportFragmentManager().isDestroyed() && !privacyDialog.isAdded()) {
            privacyDialog.showWithTag(getSupportFragmentManager());
        }
    }

    private boolean checkStoragePermission() {
        String[] permissions;
        // From Android 13 (TIRAMISU) the media image permission replaces the legacy storage
        // permission group used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }

        // An empty or null permission list counts as not granted, which sends the user to the
        // dialog flow.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        return PermissionUtils.isGranted(permissions);
    }

    private void doSave() {
        // After one successful save, further taps only show the already-saved toast and do not
        // write a duplicate file.
        if (saved) {
            ToastUtils.showShort(getString(R.string.pub_identify_saved));
            return;
        }

        showLoading();

        if (isSample) {
            // Sample mode decodes the bundled drawable directly, with no download.
            saveToAlbum(ImageUtils.getBitmap(cartoonResId));
        } else {
            if (!StringUtils.isEmpty(resultUrl)) {
                // The download runs on an IO thread; the downloaded bitmap is handed to
                // saveToAlbum in onSuccess.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
                    @Override
                    public Bitmap doInBackground() throws Throwable {
                        return BitmapDownloader.downloadBitmap(resultUrl);
                    }

                    @Override
                    public void onSuccess(Bitmap data) {
                        saveToAlbum(data);
                    }
                });
            }
        }
    }

    private void saveToAlbum(Bitmap bitmap) {
        if (bitmap != null) {
            // The bitmap is written as JPEG; a null return means the album write did not produce a
            // file.
            File albumFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
            if (albumFile != null) {
                // The flag is set only when the album returns the saved file, so a failed write still
                // allows another attempt.
                saved = true;
                ToastUtils.getDefaultMaker()
                        .setGravity(Gravity.CENTER, 0, 0)
                        .show("已保存图片到相册");

            }
        } else {
            // A null bitmap, for example from a failed download or a zero resource id, shows a
            // short error toast.
            ToastUtils.showShort("图片不存在");
        }
        // The loading dialog is dismissed whether the bitmap was null, the write failed or the
        // save succeeded.
        dismissLoading();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.showWithTag(getSupportFragmentManager());
        }
    }

    private void dismissLoading() {
        // The isAdded check skips dismiss when the dialog was never shown or is already gone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 按下"原图"时显示原图、隐藏结果图；松开时还原为显示结果图
     */
    public TouchUtils.OnTouchUtilsListener touchListener = new TouchUtils.OnTouchUtilsListener() {
        @Override
        public boolean onDown(View view, int x, int y, MotionEvent event) {
            // Pressing shows the source image and hides the result; returning true consumes the
            // gesture so the later stop event reaches this listener.
            constraintSet.setVisibility(originalImage.getId(), View.VISIBLE);
            constraintSet.setVisibility(resultImage.getId(), View.INVISIBLE);
            constraintSet.applyTo(parentLayout);
            return true;
        }

        @Override
        public boolean onStop(View view, int direction, int x, int y, int totalX, int totalY, int vx, int vy, MotionEvent event) {
            // Releasing restores the result view and hides the source image again.
            constraintSet.setVisibility(originalImage.getId(), View.INVISIBLE);
            constraintSet.setVisibility(resultImage.getId(), View.VISIBLE);
            constraintSet.applyTo(parentLayout);
            return true;
        }

        @Override
        public boolean onMove(View view, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
            // Movement while pressed changes nothing, so the source stays visible until the finger
            // lifts.
            return false;
        }
    };

    private void init() {
        // The interaction check runs first, for sample and normal modes alike, before any image is
        // loaded.
        reportInteraction();
        if (isSample) {
            // 示例图，利用本地的图
            switch (typeId) {
                // Example: typeId 10 with cartoonSampleId 3 shows sample_3 in originalImage and
                // sample_cartoon_3 in resultImage, and saving writes sample_cartoon_3.
                case 10:
                    switch (cartoonSampleId) {
                        case 1:
                            resultResId = R.drawable.pub_identify_4_sample_1;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_1;
                            break;
                        case 2:
                            resultResId = R.drawable.pub_identify_4_sample_2;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_2;
                            break;
                        case 3:
                            resultResId = R.drawable.pub_identify_4_sample_3;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_3;
                            break;
                        case 4:
                            resultResId = R.drawable.pub_identify_4_sample_4;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_4;
                            break;
                        case 5:
                            resultResId = R.drawable.pub_identify_4_sample_5;
                            cartoonResId = R.drawable.pub_identify_4_sample_cartoon_5;
                            break;
                    }
                    break;
                // typeId 9 uses a single fixed pair and ignores cartoonSampleId.
                case 9:
                    resultResId = R.drawable.pub_identify_4_20_years_old_sample_result;
                    cartoonResId = R.drawable.pub_identify_4_60_years_old_sample_result;
                    break;
            }
            originalImage.setImageResource(resultResId);
            resultImage.setImageResource(cartoonResId);
        } else {
            // The result image is loaded from the URL with ImageLoader, while the source is
            // decoded from the file path on this thread.
            ImageLoader.with(this)
                    .load(resultUrl)
                    .into(resultImage);

            // When the path is empty or decoding returns null, originalImage keeps whatever the
            // layout gave it.
            if (!StringUtils.isEmpty(originalFilePath)) {
                Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);
                if (bitmap != null) {
                    originalImage.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * 非会员且满足条件时，按类型展示互动弹窗
     */
    private void reportInteraction() {
        // VIP members skip the interaction entirely.
        if (UserVipManager.getInstance().isVipActive()) {
            return;
        }
        String title = null;
        // Only typeIds 10 and 9 map to a title; any other type leaves it null, so no load is
        // requested.
        switch (typeId) {
            case 10:
                title = "back_interaction";
                break;
            case 9:
                title = "changeface_result_interaction";
                break;
        }
        // Both a logged-in account and a non-empty title are required before the interstitial load
        // is requested.
        if (AccountManager.getInstance().isLoggedIn() && !StringUtils.isEmpty(title)) {
            DialogConfig dialogConfig = new DialogConfig(this);
            dialogConfig.setTitle(title);
            // The callback is empty, so whether anything was shown does not affect this screen.
            AccountManager.getAdPlatform().loadInterstitialAd(dialogConfig, (shown, codeId) -> {
            });
        }
    }

    /**
     * isSample is not put here, so it reads as false and the URL path is used; a null context is
     * ignored.
     */
    public static void startWithResult(Context context, String resultUrl, String originalFilePath, int typeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("resultUrl", resultUrl);
        intent.putExtra("originalFilePath", originalFilePath);
        context.startActivity(intent);
    }

    /**
     * The cartoonTypeId argument is stored under the cartoonSampleId key that init reads for
     * typeId 10.
     */
    public static void startSample(Context context, int typeId, int cartoonTypeId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, IdentifyResultActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("isSample", true);
        intent.putExtra("cartoonSampleId", cartoonTypeId);
        context.startActivity(intent);
    }
}
