/*
 * Runs a camera-or-album screen that identifies an image in one of a few categories (animal, fruit
 * and vegetable, plant, car). initView parses the intent, binds views and builds the category
 * strip. A photo from the camera callback or from the album result goes into cropView, with
 * overlayView drawing the crop frame. Confirming crops into displayImageView and passes a
 * VIP/login gate. The image is then saved to imageFile on an IO thread, compressed, a token is
 * ensured, and requestIdentify picks a parser by identifyType, stores any result in KeyValueStore
 * and opens the result screen. identifyType, selectedIndex and typeList are shared by the intent
 * parsing, the list and the request path, while cropConstraints toggles the crop container and tip
 * overlay.
 */
package app.history.launch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;

import app.ui.base.BaseActivity;
import app.scan.identify.R;
import app.identify.bean.TypeItem;
import app.model.recognition.ObjectResult;
import app.model.recognition.CarResult;
import app.model.recognition.BaseResponse;
import app.client.base.exception.OcrError;
import app.plugin.identify.ui.widget.layout.CenterLayoutManager;
import app.decoration.ListSpacingDecoration;
import app.permission.dialog.StoragePermissionDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.identify.adapter.IdentifyTypeAdapter;
import app.crop.view.CropView;
import app.crop.view.CropView2;
import app.camera.overlay.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import callback.LoginCallback;
import callback.OcrCallback;

import callback.AdCallback;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;
import app.ai.ImagePickerHelper;
import app.ai.UserVipManager;

import camera.CameraCallbacks;

import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;
import app.flashlight.ImageCompressor;

import app.reward.DialogConfig;

import parser.CarResultParser;
import parser.ObjectResultParser;
import parser.ResultParser;

import sdk.core.AccountManager;

import app.util.BooleanCallback;

import compress.FileNameProvider;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别图片页面
 */
public class IdentifyImageActivity extends BaseActivity {
    
    private static final String TAG = IdentifyImageActivity.class.getSimpleName();
    
    // 类型选择
    private RecyclerView typeRecyclerView;
    /**
     * Used only to smooth-scroll the strip to selectedIndex after a selection changes.
     */
    private CenterLayoutManager typeLayoutManager;
    private IdentifyTypeAdapter typeAdapter;
    /**
     * The one list instance handed to the adapter; initTypeList clears and refills it rather than
     * replacing it, and selection flags are set on its items in place.
     */
    private List<TypeItem> typeList;
    /**
     * Index into typeList of the highlighted category, or -1 while nothing is selected;
     * refreshTypeSelection and selectType both read and write it.
     */
    private int selectedIndex = -1;
    
    // 类型图标和名称
    private int[] typeIcons = new int[]{
            R.drawable.pub_identify_4_animal_icon,
            R.drawable.pub_identify_4_fruit_icon,
            R.drawable.pub_identify_4_plant_icon,
            R.drawable.pub_identify_4_car_icon};
    /**
     * Parallel to typeIcons and defaultTypeIds: index i of all three describes the same category,
     * and initTypeList walks defaultTypeIds.length entries of each, so the three arrays must keep
     * the same length and order.
     */
    private int[] typeNames = new int[]{
            R.string.pub_identify_animal,
            R.string.pub_identify_fruit,
            R.string.pub_identify_plant,
            R.string.pub_identify_car};
    
    // 所有识别类型：5 动物，3 果蔬，4 植物，6 车型
    private int[] defaultTypeIds = new int[]{5, 3, 4, 6};
    /**
     * Ids allowed for this launch, taken from the "typeIds" extra or else
     * IdentifyManager.defaultTypeIds; they only filter which default categories appear, never add
     * new ones.
     */
    private int[] typeIds;
    
    private ImageView flashView;
    private ImageView albumView;
    private ImageView takePicView;
    
    private ConstraintLayout parentLayout;
    /**
     * cropConstraints is cloned from parentLayout once in bindViews; every visibility change is
     * made on this one set and then applied, so each applyTo also re-applies the tip and
     * crop-container visibility last stored in it.
     */
    private ConstraintSet bottomConstraints, cropConstraints;
    
    private LinearLayout languageLayout;
    private ConstraintLayout cropContainer;
    /**
     * cropView holds the bitmap being cropped, and overlayView supplies the frame rectangle cut
     * from it and receives cropView's matrix so the frame lines up with the shown image.
     */
    private CropView2 cropView;
    private CropView overlayView;
    private LinearLayout cancelLayout, rotateLayout;
    private TextView confirmView;
    
    private ImageView backView;
    // 图片预览
    private ImageView displayImageView;
    
    private CameraView cameraView;
    /**
     * -1 means no category; initView finishes on it, and it is later overwritten by the intent,
     * the widget bundle or selectType.
     */
    private int identifyType = -1;
    
    private ConstraintLayout bottomLayout;
    
    /**
     * The cropped bitmap is written here as JPEG before compression starts.
     */
    private File imageFile;
    
    private StoragePermissionDialog permissionDialog;
    private AdVipCommonTipDialog guideDialog;
    
    // 是否来自快捷方式或桌面小组件
    private boolean fromShortcut;
    
    /**
     * Must run after bindViews, because initTypeList sets the layout manager and adapter on
     * typeRecyclerView.
     */
    private void init() {
        imageFile = FileIoUtil.getPicFile(this);
        initTypeList();
    }
    
    /**
     * 拍照
     */
    private void takePicture() {
        // The event is sent before the null check, so a photograph is reported even when no camera
        // view exists.
        reportPhotograph();
        if(cameraView != null){
            cameraView.takePicture();
        }
    }
    
    private void confirmCrop() {
        // Flash is forced off once a crop is confirmed, and the icon is refreshed to match.
        if (cameraView != null) {
            cameraView.setFlashMode(0);
        }
        updateFlashIcon();
        // Logged-in users go through the VIP check and may see the guide dialog; users who are not
        // logged in are recognized directly with no VIP check.
        if (AccountManager.getInstance() != null && AccountManager.getInstance().isLoggedIn()) {
            UserVipManager.getInstance().checkVip(this::onLoginChecked);
        } else {
            recognizeImage();
        }
    }
    
    private void showAlbumPermissionTips() {
        // The dialog and its callback are created once and reused; a true result from the dialog
        // opens the image picker.
        if (permissionDialog == null) {
            permissionDialog = new StoragePermissionDialog();
            permissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        ImagePickerHelper.getInstance().pickImage(IdentifyImageActivity.this);
                    }
                }
            });
        }
        // Skips showing when the fragment manager is already destroyed or the dialog is already
        // attached, so repeated taps do not stack dialogs.
        if (getSupportFragmentManager().isDestroyed() || permissionDialog.isAdded()) {
            return;
        }
        permissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
    }
    
    private void checkCameraAuth() {
        // When the token for kind 2 has expired, a new one is requested first and identification
        // runs only on success; on error only the loading dialog is closed.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, new LoginCallback() {
                @Override
                public void success() {
                    requestIdentify();
                }
                
                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            requestIdentify();
        }
    }
    
    /**
     * 解析intent
     */
    private void parseIntent() {
        // Reads the category, the allowed ids and the launch source; with no intent, all fields
        // keep their current values.
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            typeIds = getIntent().getIntArrayExtra("typeIds");
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                switch (source) {
                    // 快捷方式
                    case "shortcut":
                        // "shortcut" and "appWidget" both mark the launch as external; only the
                        // widget path reads a nested bundle.
                        fromShortcut = true;
                        break;
                    case "appWidget":
                        fromShortcut = true;
                        Bundle dataBundle = getIntent().getBundleExtra("dataBundle");
                        if (dataBundle != null) {
                            // The widget bundle overrides the category from the top-level extra; a
                            // bundle without IDENTIFY_TYPE sets it back to -1.
                            identifyType = dataBundle.getInt("IDENTIFY_TYPE", -1);
                            String type = null;
                            // Only plant (4) and animal (5) map to a label here, so widget taps
                            // for any other category send no statistics event.
                            switch (identifyType) {
                                case 4:
                                    type = getResources().getString(R.string.pub_identify_plant);
                                    break;
                                case 5:
                                    type = getResources().getString(R.string.pub_identify_animal);
                                    break;
                            }
                            if (!StringUtils.isEmpty(type)) {
                                QfqStatistics.create("touchWidgets_function").params("touchWidgets_function_type", type).send();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    private void refreshTypeSelection() {
        // Clears the old highlight first; on the first call from initTypeList typeAdapter is still
        // null, so only the item flag changes.
        if (selectedIndex != -1) {
            typeList.get(selectedIndex).setSelected(false);
            if (typeAdapter != null)
                typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        }
        
        // Finds the first item whose id equals identifyType; for example, with typeList [fruit 3,
        // plant 4] and identifyType 4, selectedIndex becomes 1.
        for (int i = 0; i < typeList.size(); i++) {
            TypeItem typeItem = typeList.get(i);
            if (typeItem.getTypeId() == identifyType) {
                // 将当前项设置为选中状态
                typeItem.setSelected(true);
                selectedIndex = i;
                break;
            }
        }
        if (typeAdapter != null)
            typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        
        // When no item matches and nothing was selected before, selectedIndex stays -1 and the
        // screen closes, because identifyType is not among the offered categories.
        if (selectedIndex == -1) {
            finish();
            return;
        }
        // A fresh RecyclerView.State is passed because smoothScrollToPosition requires one; the
        // scroll is skipped before the layout manager exists.
        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }
    }
    
    private void reportPhotograph() {
        // getFunctionName maps identifyType to a label; an empty label means no statistics event
        // is sent.
        String type = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", type).params("use_function_desc", "photograph").send();
        }
    }
    
    /**
     * Finishes the screen even when no label exists, so the back tap always closes it.
     */
    private void reportClickBack() {
        String type = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", type).params("use_function_desc", "clickback").send();
        }
        finish();
    }
    
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }
    
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // On API 23 and up, dark status-bar icons are requested and content is laid out under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        
        // 解析intent
        parseIntent();
        // An intent without a usable category finishes before any view is bound, so no listeners
        // or camera callbacks are registered.
        if (identifyType == -1) {
            finish();
            return;
        }
        
        // Order matters: listeners and the type list both use fields assigned in bindViews.
        bindViews();
        bindClickListeners();
        init();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_img;
    }
    
    public boolean isSwipeEnabled() {
        return true;
    }
    
    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // The picture callback is installed before the shutter listener, so a capture always has
        // somewhere to deliver its bitmap.
        setTakePictureCallback();
        //点击返回
        QfqFunctionUtil.setClickEvent(backView, this::reportClickBack);
        //点击闪光灯
        QfqFunctionUtil.setClickEvent(flashView, this::toggleFlash);
        //点击相册
        QfqFunctionUtil.setClickEvent(albumView, this::openAlbum);
        //点击拍照
        QfqFunctionUtil.setClickEvent(takePicView, this::takePicture);
        //点击重拍
        QfqFunctionUtil.setClickEvent(cancelLayout, this::retake);
        //点击确定
        QfqFunctionUtil.setClickEvent(confirmView, this::onConfirmCrop);
        //点击旋转
        QfqFunctionUtil.setClickEvent(rotateLayout, this::rotateImage);
    }
    
    private void openAlbum() {
        checkStoragePermission();
    }
    
    /**
     * A true VIP result goes straight to recognition; otherwise the guide dialog offers the ad or
     * VIP path before recognition.
     */
    private void onLoginChecked(boolean result) {
        if (result) {
            recognizeImage();
        } else {
            showGuideDialog();
        }
    }
    
    /**
     * Shows loading, then on an IO thread saves the cropped image as JPEG to imageFile; only a
     * true save result continues to compressImage.
     */
    private void recognizeImage() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Null-safe unboxing: a null or false result is treated as a failed save.
                if (result != null && result) {
                    compressImage();
                } else {
                    ToastUtils.showShort("识别失败");
                }
            }
            @Override
            public Boolean doInBackground() throws Throwable {
                // The cast relies on displayImageView holding a BitmapDrawable, which
                // onConfirmCrop ensures through setImageBitmap before this task is started.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                return ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);
            }
        });
    }
    
    /**
     * 点击确定
     */
    private void onConfirmCrop() {
        String type = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", type).params("use_function_desc", "complete").send();
        }
        // The overlay's frame rectangle selects the region cut from cropView's bitmap; the result
        // replaces the preview image that recognizeImage later saves.
        Rect rect = overlayView.getFrameRect();
        Bitmap bitmap = cropView.crop(rect);
        displayImageView.setImageBitmap(bitmap);
        confirmCrop();
    }
    
    private void showGuideDialog() {
        // The dialog is created once, but the listener is set again on every call.
        if (guideDialog == null) {
            guideDialog = new AdVipCommonTipDialog();
        }
        guideDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    // Posting to rootView defers recognition until the dialog callback has
                    // returned.
                    rootView.post(() -> {
                        recognizeImage();
                    });
                }
            }
            
            @Override
            public void close() {
                showInteractionAd();
            }
            
            @Override
            public void onConfirm() {
                // Recognition runs after the ad flow whatever isAdShow reports, so a missing ad
                // does not block identification.
                IdentifyManager.getInstance().showAdDialog(identifyType, IdentifyImageActivity.this, new AdCallback.Listener() {
                    @Override
                    public void onResponse(boolean isAdShow, String msg) {
                        recognizeImage();
                    }
                });
            }
        });
        // Same guard as the other dialogs: no show on a destroyed manager or while already
        // attached.
        if (getSupportFragmentManager().isDestroyed() || guideDialog.isAdded()) {
            return;
        }
        guideDialog.showAd(getSupportFragmentManager(), identifyType);
    }
    
    private void showInteractionAd() {
        // Loads an interstitial only when an ad platform is available; the response is ignored.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig cfg = new DialogConfig(this, "pafccancel_interaction");
            AccountManager.getAdPlatform().loadInterstitialAd(cfg, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean result, String codeId) {
                
                }
            });
        }
    }
    
    private void applyCropMatrix() {
        // Copies cropView's matrix to the overlay so the crop frame maps onto the image as
        // currently displayed; used after album picks.
        Matrix matrix = cropView.getMatrix();
        if (overlayView != null && matrix != null) {
            overlayView.setData(matrix);
        }
    }
    
    /**
     * 设置拍照回调，拍照后显示剪切框
     */
    private void setTakePictureCallback() {
        // Each captured bitmap replaces the crop image, and the crop panel is shown at once.
        cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
            @Override
            public void onPictureTaken(Bitmap bitmap, int rotation) {
                cropView.setBitmap(bitmap);
                // The matrix is read in a post so it reflects the bitmap just set, after cropView
                // has handled it, rather than the previous state.
                cropView.post(() -> {
                    Matrix matrix = cropView.getMatrix();
                    if (overlayView != null && matrix != null) {
                        overlayView.setData(matrix);
                    }
                });
                showCropView();
            }
        });
    }
    
    /**
     * Created lazily and reused; each showTypeTip schedules a fresh hide task on it.
     */
    private Timer tipTimer;
    private TimerTask hideTipTask;
    private ImageView tipIconView;
    
    private TextView typeTipText;
    private ConstraintLayout tipLayout;
    
    /**
     * Shows the category tip for two seconds; for example, selecting at 0 s and again at 1.5 s
     * cancels the first hide, so the tip hides at 3.5 s.
     */
    private void showTypeTip() {
        if (hideTipTask != null) {
            hideTipTask.cancel();
        }
        
        String tip = null;
        int icon = 0;
        // Ids match defaultTypeIds; an unknown id leaves the previous text and icon in place but
        // still shows the tip.
        switch (identifyType) {
            case 5:
                // 动物
                tip = getString(R.string.pub_identify_animal_identify);
                icon = R.drawable.pub_identify_4_animal_tip_icon;
                break;
            case 3:
                // 果蔬
                tip = getString(R.string.pub_identify_fruit_identify);
                icon = R.drawable.pub_identify_4_fruit_tip_icon;
                break;
            case 4:
                // 植物
                tip = getString(R.string.pub_identify_plant_identify);
                icon = R.drawable.pub_identify_4_plant_tip_icon;
                break;
            case 6:
                // 车型
                tip = getString(R.string.pub_identify_car_identify);
                icon = R.drawable.pub_identify_4_car_tip_icon;
                break;
            default:
                break;
        }
        
        if (!StringUtils.isEmpty(tip)) {
            typeTipText.setText(tip);
        }
        if (icon != 0) {
            tipIconView.setImageResource(icon);
        }
        
        // Applying cropConstraints also re-applies whatever crop-container visibility is stored in
        // the same set.
        cropConstraints.setVisibility(tipLayout.getId(), View.VISIBLE);
        cropConstraints.applyTo(parentLayout);
        if (tipTimer == null) {
            tipTimer = new Timer();
        }
        hideTipTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the layout change is moved to the
                // UI thread.
                ThreadUtils.runOnUiThread(() -> {
                    cropConstraints.setVisibility(tipLayout.getId(), View.INVISIBLE);
                    cropConstraints.applyTo(parentLayout);
                });
            }
        };
        tipTimer.schedule(hideTipTask, 2000);
    }
    
    /**
     * 切换闪光灯开关（0 关闭，1 开启）
     */
    private void toggleFlash() {
        // Only mode 0 switches to 1; any other mode goes back to 0. The icon is updated even
        // without a camera view, but updateFlashIcon returns early in that case.
        if (cameraView != null) {
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
        }
        updateFlashIcon();
    }
    
    /**
     * 更新闪光灯图标
     */
    private void updateFlashIcon() {
        if (cameraView == null) {
            return;
        }
        //设置开关图标
        if (cameraView.getFlashMode() == 1) {
            flashView.setImageResource(R.drawable.pub_identify_4_flash_light_on);
        } else {
            flashView.setImageResource(R.drawable.pub_identify_4_flash_light_off);
        }
    }
    
    /**
     * 选择类型
     *
     * @param position 角标
     */
    private void selectType(int position) {
        // Re-tapping the selected item does nothing, so the tip is not shown again.
        if (selectedIndex == position) {
            return;
        }
        
        // 取消之前选中的项
        typeList.get(selectedIndex).setSelected(false);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        
        selectedIndex = position;
        
        // 将当前项设置为选中状态
        typeList.get(selectedIndex).setSelected(true);
        typeAdapter.notifyItemChanged(selectedIndex, "更新背景");
        
        // The new category drives later statistics, the parser choice and the result screen.
        identifyType = typeList.get(selectedIndex).getTypeId();
        
        if (typeLayoutManager != null && typeRecyclerView != null) {
            typeLayoutManager.smoothScrollToPosition(typeRecyclerView, new RecyclerView.State(), selectedIndex);
        }
        showTypeTip();
    }
    
    /**
     * Created once; reused across show and dismiss cycles.
     */
    private LoadingDialog loadingDialog;
    
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // Skips when the manager is destroyed or the dialog is already attached; exceptions thrown
        // by show are caught and printed, so the flow continues without a dialog.
        if (getSupportFragmentManager().isDestroyed() || loadingDialog.isAdded()) {
            return;
        }
        try {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    private void dismissLoading() {
        // Dismisses only while attached, so calling it twice or before any show is harmless.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }
    
    private void compressImage() {
        // Compresses imageFile into the app files directory; on error a toast is shown and loading
        // is closed, and on a non-null file the token check and request follow.
        ImageCompressor.compressImage(this, imageFile, getFilesDir().getAbsolutePath(), new ImageCompressor.ResultCallback() {
            @Override
            public void error(Throwable error) {
                String errorHint = getResources().getString(R.string.pub_identify_compress_pic_fail);
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                dismissLoading();
            }
            
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    String imageCompressPath = "压缩后的图片路径:" + file.getAbsolutePath();
                    
                    checkCameraAuth();
                }
            }
        }, new FileNameProvider() {
            @Override
            public String generateName(String oldPath) {
                // The old path is ignored and a fixed name is returned, so each compression writes
                // over the same file name.
                return "pic.jpg";
            }
        });
    }
    
    /**
     * 检查存储权限
     */
    private void checkStoragePermission() {
        String[] permissions;
        // API 33 and up use the media-images permission; older versions use the storage permission
        // group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
        }
        if (permissions != null && permissions.length > 0) {
            // Granted permissions open the picker right away; otherwise the explanation dialog is
            // shown, and an empty permission array does nothing.
            if (PermissionUtils.isGranted(permissions)) {
                ImagePickerHelper.getInstance().pickImage(IdentifyImageActivity.this);
            } else {
                showAlbumPermissionTips();
            }
        }
    }
    
    private void rotateImage() {
        // Each tap turns the crop image another 90 degrees.
        cropView.rotate(90);
    }
    
    /**
     * 识别图片
     */
    private <T extends BaseResponse> void requestIdentify() {
        // Car (6) uses the car parser; every other category uses the object parser, which
        // determines the response type delivered.
        ResultParser parser = null;
        if (identifyType == 6) {
            parser = new CarResultParser();
        } else {
            parser = new ObjectResultParser();
        }
        
        // T is not fixed by any argument, so onSuccess checks the response with instanceof before
        // each cast.
        IdentifyManager.getInstance().identifyImage(identifyType, FileIoUtil.getPicFile(this).getAbsolutePath(), parser, new OcrCallback<T>() {
            @Override
            public void onError(OcrError error) {
                if (error != null) {
                    // Prefers the server's code and message; a null error falls back to a generic
                    // request-failed string.
                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                dismissLoading();
            }
            
            @Override
            public void onSuccess(T response) {
                boolean hasResult = false;
                // A non-empty result list is stored under a per-kind key for the result screen; an
                // empty list only shows a toast.
                if (identifyType == 6) {
                    if (response instanceof CarResult) {
                        CarResult result = (CarResult) response;
                        
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", result);
                            hasResult = true;
                        } else {
                            ToastUtils.showShort("未识别到任何车型");
                        }
                    }
                } else {
                    if (response instanceof ObjectResult) {
                        ObjectResult result = (ObjectResult) response;
                        
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            KeyValueStore.getInstance().put("IDENTIFY_IMG_DATA", result);
                            hasResult = true;
                        } else {
                            // 4 names plants, 5 names animals, and any other non-car id (3) names
                            // fruit and vegetables.
                            ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" : (identifyType == 5 ? "动物" : "果蔬")));
                        }
                    }
                }
                
                // The camera restarts and the crop panel hides after every successful response,
                // whether or not anything was found.
                restartCamera();
                
                if (hasResult) {
                    reportShowResult();
                    
                    // Only the category travels in the intent; the result data itself is read from
                    // KeyValueStore.
                    Intent intent = new Intent(IdentifyImageActivity.this, IdentifyResultActivity2.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    startActivity(intent);
                }
                
                dismissLoading();
            }
        });
    }
    
    /**
     * Builds the strip from the default categories and keeps only ids present in typeIds, so
     * display order follows defaultTypeIds; for example, typeIds {6, 4} yields [plant 4, car 6].
     */
    private void initTypeList() {
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        typeList.clear();
        typeLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        // Adds 30 dp spacing; init is the only caller, so the decoration is added once per
        // activity.
        typeRecyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(30), 0, false));
        if (typeIds == null) {
            typeIds = IdentifyManager.defaultTypeIds;
        }
        // If even the default id list is null, the screen closes before any item is built.
        if (typeIds == null) {
            finish();
            return;
        }
        List<TypeItem> tempList = new ArrayList<>();
        for (int i = 0; i < defaultTypeIds.length; i++) {
            TypeItem item = new TypeItem();
            item.setTypeId(defaultTypeIds[i]);
            item.setTypeName(getString(typeNames[i]));
            item.setTypeIconResId(typeIcons[i]);
            tempList.add(item);
        }
        
        // Duplicate ids in typeIds just flag the same item again; ids absent from the defaults
        // match nothing and are dropped.
        for (int type : typeIds) {
            for (TypeItem item : tempList) {
                if (type == item.getTypeId()) {
                    item.setFlag(true);
                }
            }
        }
        
        for (Iterator<TypeItem> iterator = tempList.iterator(); iterator.hasNext(); ) {
            TypeItem item = iterator.next();
            if (!item.isFlag()) {
                iterator.remove(); // 使用迭代器的 remove 方法安全地移除元素
            }
        }
        
        typeList.addAll(tempList);
        // Runs before the adapter exists, so it only sets flags and selectedIndex, and it may
        // finish the screen when identifyType is not offered.
        refreshTypeSelection();
        typeAdapter = new IdentifyTypeAdapter(typeList);
        typeAdapter.setOnTypeSelectListener(new IdentifyTypeAdapter.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(int position) {
                selectType(position);
            }
        });
        typeRecyclerView.setAdapter(typeAdapter);
    }
    
    private void reportShowResult() {
        // Sent only after a non-empty result, just before the result screen opens.
        String type = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", type).params("use_function_desc", "showResult").send();
        }
    }
    
    /**
     * 显示剪切框
     */
    private void showCropView() {
        // Flash is turned off and the preview stopped while cropping, so the camera is idle behind
        // the crop panel.
        if (cameraView != null) {
            cameraView.setFlashMode(0);
            cameraView.stopPreview();
        }
        updateFlashIcon();
        
        //显示剪切框
        cropConstraints.setVisibility(cropContainer.getId(), View.VISIBLE);
        cropConstraints.applyTo(parentLayout);
        // The frame is laid out from the overlay's measured size and then redrawn.
        overlayView.layoutFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
    }
    
    /**
     * 重新拍摄
     */
    private void retake() {
        // Reports the retake, clears the crop bitmap and returns to the live preview.
        String type = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        
        if (!StringUtils.isEmpty(type)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", type).params("use_function_desc", "chongPai").send();
        }
        
        cropView.setBitmap(null);
        restartCamera();
    }
    
    /**
     * 重新启动相机
     */
    private void restartCamera() {
        // Reverses showCropView: preview restarted, icon refreshed and crop container hidden.
        if (cameraView != null) {
            cameraView.startPreview();
        }
        updateFlashIcon();
        //隐藏剪切框
        cropConstraints.setVisibility(cropContainer.getId(), View.INVISIBLE);
        cropConstraints.applyTo(parentLayout);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从相册选择图片返回
        if (requestCode == 4000) {
            if (resultCode == Activity.RESULT_OK) {
                // data is used without a null check whenever the result is OK.
                String path = getPathFromUri(data.getData());
                Bitmap bitmap = ImageUtils.getBitmap(path);
                
                cropView.setBitmap(bitmap);
                cropView.post(this::applyCropMatrix);
                showCropView();
            }
        } else if (requestCode == 3000) {
            // 返回后再次检查相册权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // After returning from permission settings, the picker opens only if access is now
                // granted; nothing is shown otherwise.
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePickerHelper.getInstance().pickImage(IdentifyImageActivity.this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImage(IdentifyImageActivity.this);
                }
            }
        }
    }
    
    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. If the query fails
     * it falls back to the Uri's own path. When the cursor is empty or has no such column, the
     * picked content is copied to a file.
     */
    private String getPathFromUri(Uri uri) {
        String imagePath = null;
        Cursor cursor = null;
        try {
            // Query exceptions are caught, so a failing query falls through to the Uri's own path.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor == null) {
            // A non-null Uri path here skips the copy fallback below.
            imagePath = uri.getPath();
        } else {
            try {
                // On an empty cursor or a missing DATA column, getString throws; the exception is
                // caught and imagePath stays null, which triggers the copy fallback.
                cursor.moveToFirst();
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        if (imagePath == null) {
            // Falls back to a copy of the picked content in the cache directory.
            File copy = UriUtils.uri2File(uri);
            if (copy != null) {
                imagePath = copy.getAbsolutePath();
            }
        }
        return imagePath;
    }
    
    /**
     * 绑定控件
     */
    private void bindViews() {
        parentLayout = findViewById(R.id.cl_parent);
        backView = findViewById(R.id.iv_back);
        cameraView = findViewById(R.id.camera_view);
        flashView = findViewById(R.id.iv_flash);
        albumView = findViewById(R.id.iv_album);
        takePicView = findViewById(R.id.iv_take_pic);
        typeRecyclerView = findViewById(R.id.rv_identify_type);
        tipLayout = findViewById(R.id.cl_tip);
        tipIconView = findViewById(R.id.iv_type_tip_icon);
        typeTipText = findViewById(R.id.tv_type_tip);
        cropContainer = findViewById(R.id.crop_container);
        languageLayout = findViewById(R.id.ll_language_type);
        cropView = findViewById(R.id.crop_view);
        overlayView = findViewById(R.id.overlay_view);
        cancelLayout = findViewById(R.id.ll_cancel);
        rotateLayout = findViewById(R.id.ll_rotate);
        confirmView = findViewById(R.id.tv_confirm);
        displayImageView = findViewById(R.id.display_image_view);
        languageLayout.setVisibility(View.GONE);
        bottomLayout = findViewById(R.id.cl_bottom);
        bottomConstraints = new ConstraintSet();
        bottomConstraints.clone(bottomLayout);
        // Cloned after all views are found, so the set starts from the layout's initial
        // visibilities, and later applyTo calls keep every untouched child as it was.
        cropConstraints = new ConstraintSet();
        cropConstraints.clone(parentLayout);
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so parseIntent reads the new extras; clearing it afterwards makes
        // later parseIntent calls see no intent and keep the current values.
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
        // A new launch drops any pending crop and returns to the preview before the highlight
        // moves to the new category.
        restartCamera();
        refreshTypeSelection();
        setIntent(null);
    }
    
    @Override
    public void onResume() {
        // Preview follows the lifecycle: started on resume and stopped in onStop.
        super.onResume();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }
    
    @Override
    public void onDestroy() {
        // Sets the shared scanningState on IdentifyManager to TRUE before the base teardown runs.
        IdentifyManager.getInstance().scanningState.setValue(Boolean.TRUE);
        super.onDestroy();
    }
}
