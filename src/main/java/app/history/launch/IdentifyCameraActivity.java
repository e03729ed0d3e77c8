/*
 * Runs a camera screen for picture recognition. The user picks a category from radio buttons that
 * map to types 3 to 6, then takes a photo or picks one from the album, crops it and submits it.
 * The bitmap goes into the crop view, and the confirmed crop is shown in displayImageView. That
 * crop is saved as JPEG to imageFile on an IO thread, compressed, and sent with a type-specific
 * parser once the access token is checked. A found result is stored in KeyValueStore under a
 * per-type key and IdentifyResultActivity opens; identifyType drives radios, guide text,
 * statistics and parser choice, and isRecognizing allows one run at a time.
 */
package app.history.launch;

import android.app.Activity;
import app.ai.UserVipManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import com.toolkit.identify.R;
import app.client.base.exception.OcrError;
import app.identify.bean.IdentifyTypeItem;
import app.model.recognition.BaseResponse;
import app.model.recognition.CarResult;
import app.model.recognition.FruitResult;
import app.model.recognition.PlantAndFruitResult;
import app.ui.dialog.loading.LoadingDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.camera.overlay.CameraView;
import app.crop.view.CropView;
import app.crop.view.CropView2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BooleanCallback;

import popup.ListPopup;

import callback.LoginCallback;
import callback.OcrCallback;

import compress.DatabaseManager;


import app.ai.ImagePickerHelper;
import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;

import app.flashlight.KeyValueStore;
import app.flashlight.ImageCompressor;
import app.flashlight.FileIoUtil;

import callback.AdCallback;
import app.reward.DialogConfig;
import parser.ResultParser;
import app.modules.identify.ui.identify.launch.IdentifyResultActivity;
import parser.EventReporter;
import parser.CarResultParser;
import parser.ConfigManager2;

import camera.CameraCallbacks;

import app.annotations.BundleTag;


import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyCameraActivity extends BaseActivity {

    private static final String TAG = IdentifyCameraActivity.class.getSimpleName();
    private RadioGroup typeRadioGroup;
    private HorizontalScrollView typeScrollView;
    private ImageView backButton;
    private ConstraintLayout takePictureContainer;
    private ImageView lightButton;
    private ImageView takePhotoButton;
    private ImageView displayImageView;
    private ConstraintLayout cropContainer;
    private TextView guideStepOneText;
    private TextView watchAdTipText;
    private TextView languageTypeText;
    private ImageView arrowImage;
    /**
     * Holds the full captured or picked bitmap; confirmClickListener crops it to the rectangle
     * supplied by overlayView.
     */
    private CropView2 cropView;
    private CameraView cameraView;
    /**
     * Overlay whose frame rectangle sets the crop region; showCropPanel re-lays it out from its
     * measured size each time the crop panel opens.
     */
    private CropView overlayView;
    private LinearLayout languageTypeLayout;
    /**
     * Created lazily on the first open with the application context, then reused for later opens.
     */
    private ListPopup languagePopup;
    private LoadingDialog loadingDialog;
    /**
     * Cloned from bottomContainer once in findViews; updateBottomConstraints edits this copy and
     * applies it back, so the clone must exist before the first update.
     */
    private ConstraintSet constraintSet;
    private ConstraintLayout bottomContainer;
    /**
     * Mirrors whether the language popup is open: each tap flips it, and the popup's dismiss
     * callback clears it so the next tap opens the popup again.
     */
    private boolean languageListShown = false;
    private StoragePermissionDialog albumPermissionDialog;
    private Handler handler = new Handler();

    /**
     * -1 means no type was given; setupContent finishes the activity on -1 and on 2, and the radio
     * listener overwrites it with 3 to 6.
     */
    private int identifyType = -1;
    /**
     * Index into typeItems of the selected language; it equals the item's type because
     * initTypeItems sets each type to its list position.
     */
    private int selectedTypeIndex;
    private boolean fromExternalEntry;//入口是否来自快捷方式或桌面小组件
    private List<IdentifyTypeItem> typeItems;
    /**
     * Ten language values; each one's position becomes its item type and list index, and index 0
     * is the default selection.
     */
    private String[] typeNames = new String[]{"CHN_ENG", "ENG", "POR", "FRE", "GER", "ITA", "SPA", "RUS", "JAP", "KOR"};
    /**
     * Set in init; identify saves the confirmed crop here and compressPicture reads it back.
     */
    private File imageFile;
    /**
     * Category ids allowed by the caller; null from the intent is replaced with
     * IdentifyManager.defaultTypeIds in setupTypeRadioButtons.
     */
    private int[] typeIds;
    /**
     * Inverted into the result screen's isShowSaveFunction extra.
     */
    private boolean isFromDailyTool = false;

    //相册
    private View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String[] permissions;
            // Android 13 and above need READ_MEDIA_IMAGES; older levels use the storage group from
            // PermissionConstants.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
            } else {
                permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            }
            // With a null or empty permission list the tap does nothing; without the grant, the
            // tips dialog asks first and its callback opens the picker.
            if (permissions != null && permissions.length > 0) {
                if (PermissionUtils.isGranted(permissions)) {
                    ImagePickerHelper.getInstance().pickImage(IdentifyCameraActivity.this);
                } else {
                    showAlbumPermissionTips();
                }
            }
        }
    };

    //闪光灯
    private View.OnClickListener flashClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles between modes 0 and 1: any mode other than 0 goes back to 0, and
            // updateFlashIcon shows the lit icon only for mode 1.
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            updateFlashIcon();
        }
    };

    //语言选择
    private View.OnClickListener languageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An odd tap opens the popup and an even tap closes it, unless the popup's own dismiss
            // callback has already reset the flag.
            languageListShown = !languageListShown;
            if (languageListShown) {
                if (languagePopup == null) {
                    languagePopup = new ListPopup(getApplicationContext());
                    languagePopup.setCallback(new ListPopup.Callback() {
                        @Override
                        public void dismiss() {
                            languageListShown = false;
                        }

                        @Override
                        public void onSelect(IdentifyTypeItem item) {
                            if (item != null) {
                                // Deselects the old entry before moving the index, so exactly one
                                // item stays selected; picking an item of type 1 moves the mark
                                // from typeItems[0] to typeItems[1].
                                typeItems.get(selectedTypeIndex).setSelect(false);
                                selectedTypeIndex = item.getType();
                                typeItems.get(selectedTypeIndex).setSelect(true);
                                languageTypeText.setText(item.getCNName());
                            }
                        }
                    });
                }
                // The popup is as wide as the language layout's measured width.
                languagePopup.show(languageTypeLayout, typeItems, languageTypeLayout.getMeasuredWidth());
            } else if (languagePopup != null) {
                languagePopup.dismiss();
            }
        }
    };

    //拍照
    private View.OnClickListener takePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reports before capture; the bitmap arrives in the PictureCallback installed by
            // setupCameraCallback, which opens the crop panel.
            reportPhotograph();
            cameraView.takePicture();
        }
    };

    //取消裁剪，重新拍照
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String functionName = IdentifyManager.getInstance().getFunctionName(IdentifyCameraActivity.this, identifyType);
            // An empty function name sends no event; the other report methods use the same rule.
            if (!StringUtils.isEmpty(functionName)) {
                QfqStatistics.create("scan_use_function")
                        .params("use_function_category", functionName)
                        .params("use_function_desc", "chongPai")
                        .send();
            }
            // Drops the cropped source bitmap, then resetPreview hides the crop panel and restarts
            // the camera preview.
            cropView.setBitmap(null);
            resetPreview();
        }
    };

    //确认裁剪并识别
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String functionName = IdentifyManager.getInstance().getFunctionName(IdentifyCameraActivity.this, identifyType);
            if (!StringUtils.isEmpty(functionName)) {
                QfqStatistics.create("scan_use_function")
                        .params("use_function_category", functionName)
                        .params("use_function_desc", "complete")
                        .send();
            }
            // The crop result must be in displayImageView before resetCamera, because identify
            // reads that view's drawable as a BitmapDrawable on the IO thread.
            Rect frameRect = overlayView.getFrameRect();
            Bitmap bitmap = cropView.crop(frameRect);
            displayImageView.setImageBitmap(bitmap);
            resetCamera();
        }
    };

    private View.OnClickListener retakeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the shown result image and returns to the live preview.
            displayImageView.setImageBitmap(null);
            resetPreview();
        }
    };

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each tap turns the crop bitmap by 90 degrees, so four taps bring it back to the
            // start.
            cropView.rotate(90);
        }
    };


    /**
     * typeItems must exist before resetPreview or the language popup touch it, and imageFile
     * before identify saves into it.
     */
    private void init() {
        initTypeItems();
        imageFile = FileIoUtil.getPicFile(this);
        updateGuideVisibility();
    }

    @Override
    public void onCreate(@Nullable @BundleTag Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Levels 26 and 27 keep the default orientation; every other level is forced to portrait.
        int sdkInt = Build.VERSION.SDK_INT;
        //API 26、27 上不固定竖屏
        if (sdkInt > 25 && sdkInt < 28) {
            return;
        }
        ScreenUtils.setPortrait(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // cameraView stays null when findViews has not run, so the preview only starts once the
        // views are wired.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Setting the new intent lets readIntentExtras see its extras; clearing it afterwards
        // makes later reads skip the extras and keep the values read here.
        setIntent(intent);
        readIntentExtras();
        // Relies on typeItems from the first launch; radio visibility from setupTypeRadioButtons
        // is not recomputed for the new intent.
        resetPreview();
        selectRadioByType();
        updateBottomConstraints();
        updateGuideVisibility();
        setIntent(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    @Override
    public void onDestroy() {
        // Publishes TRUE on IdentifyManager's scanningState before the base teardown runs.
        IdentifyManager.getInstance().scanningState.setValue(Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 800 is handled and only the first grant result is checked: a grant
        // starts the preview, anything else shows a toast.
        if (requestCode == 800) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (cameraView != null) {
                    cameraView.startPreview();
                }
            } else {
                ToastUtils.showShort("本功能需要相机权限");
            }
        }
    }

    @Override
    public void setupContent(@Nullable @BundleTag Bundle savedInstanceState) {
        readIntentExtras();
        // Type -1 and type 2 close the screen before any view lookup, so none of the later setup
        // runs for them.
        if (identifyType == -1 || identifyType == 2) {
            finish();
            return;
        }

        // Views must be found first; the initial radio is checked before the listener is attached,
        // so that check does not fire it, and init then sets the guide text itself.
        findViews();
        //根据typeIds动态设置RadioButton的 显示与隐藏
        setupTypeRadioButtons();
        selectRadioByType();
        setupRadioListener();
        init();
    }

    /**
     * 根据typeIds设置RadioButton的 显示与隐藏
     */
    private void setupTypeRadioButtons() {
        if (typeIds == null) {
            typeIds = IdentifyManager.defaultTypeIds;
        }
        // Only ids 3 to 6 are mapped and other ids are ignored; buttons are only made visible
        // here, so any not listed keep the visibility from the layout.
        for (int typeId : typeIds) {
            if (typeId == 3) {
                typeRadioGroup.findViewById(R.id.rb_fruit).setVisibility(View.VISIBLE);
            } else if (typeId == 4) {
                typeRadioGroup.findViewById(R.id.rb_plant).setVisibility(View.VISIBLE);
            } else if (typeId == 5) {
                typeRadioGroup.findViewById(R.id.rb_animal).setVisibility(View.VISIBLE);
            } else if (typeId == 6) {
                typeRadioGroup.findViewById(R.id.rb_car).setVisibility(View.VISIBLE);
            }
        }
    }

    private void findViews() {
        typeRadioGroup = findViewById(R.id.rg_parent);
        typeScrollView = findViewById(R.id.horizontal_scroll_view);
        backButton = findViewById(R.id.iv_back);
        takePictureContainer = findViewById(R.id.take_picture_container);
        cameraView = findViewById(R.id.camera_view);
        // The picture callback is attached right after the camera view lookup, before any capture
        // can happen.
        setupCameraCallback();
        lightButton = findViewById(R.id.light_button);
        lightButton.setOnClickListener(flashClickListener);
        takePhotoButton = findViewById(R.id.take_photo_button);
        findViewById(R.id.album_button).setOnClickListener(albumClickListener);
        takePhotoButton.setOnClickListener(takePhotoClickListener);
        displayImageView = findViewById(R.id.display_image_view);
        //旋转
        findViewById(R.id.ll_rotate).setOnClickListener(rotateClickListener);
        cropView = findViewById(R.id.crop_view);
        cropContainer = findViewById(R.id.crop_container);
        overlayView = findViewById(R.id.overlay_view);
        cropContainer.findViewById(R.id.tv_confirm).setOnClickListener(confirmClickListener);
        cropContainer.findViewById(R.id.ll_cancel).setOnClickListener(cancelClickListener);
        languageTypeText = cropContainer.findViewById(R.id.tv_language_type);
        arrowImage = cropContainer.findViewById(R.id.iv_arrow);
        languageTypeLayout = cropContainer.findViewById(R.id.ll_language_type);
        languageTypeLayout.setOnClickListener(languageClickListener);
        //引导步骤
        guideStepOneText = takePictureContainer.findViewById(R.id.tv_guide_step_one);
        //看视频提示
        watchAdTipText = findViewById(R.id.tv_watch_ad_tip);
        bottomContainer = findViewById(R.id.cl_bottom);
        // The clone copies bottomContainer's current constraints, and updateBottomConstraints
        // applies the whole copy back, so the clone must come first.
        constraintSet = new ConstraintSet();
        constraintSet.clone(bottomContainer);
        updateBottomConstraints();
    }

    private void updateBottomConstraints() {
        // The watch-ad tip is visible only while isVipActive returns true and gone otherwise.
        if (UserVipManager.getInstance().isVipActive()) {
            constraintSet.setVisibility(watchAdTipText.getId(), View.VISIBLE);
        } else {
            constraintSet.setVisibility(watchAdTipText.getId(), View.GONE);
        }
        constraintSet.applyTo(bottomContainer);
    }

    private void setupRadioListener() {
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to its type; an unmatched id leaves identifyType as it was.
                if (checkedId == R.id.rb_fruit) {
                    identifyType = 3;
                } else if (checkedId == R.id.rb_plant) {
                    identifyType = 4;
                } else if (checkedId == R.id.rb_animal) {
                    identifyType = 5;
                } else if (checkedId == R.id.rb_car) {
                    identifyType = 6;
                }
                // After the type changes, the scroll, guide text and bottom panel all follow the
                // new value.
                postScrollToChecked();
                updateGuideVisibility();
                updateBottomConstraints();
            }
        });
        // The back button sends the clickback event through exitWithReport before finishing.
        QfqFunctionUtil.setClickEvent(backButton, this::exitWithReport);
    }

    private void updateGuideStepText() {
        // A type with no guide string leaves the previous guide text on screen.
        String guide = null;
        if (identifyType == 3) {
            guide = getResources().getString(R.string.pub_identify_guide_step_one_fruit);
        } else if (identifyType == 4) {
            guide = getResources().getString(R.string.pub_identify_guide_step_one_plant);
        } else if (identifyType == 5) {
            guide = getResources().getString(R.string.pub_identify_guide_step_one_animal);
        } else if (identifyType == 6) {
            guide = getResources().getString(R.string.pub_identify_guide_step_one_car);
        } else if (identifyType == 2) {
            guide = getResources().getString(R.string.pub_identify_guide_step_one_word);
        }
        if (!StringUtils.isEmpty(guide)) {
            guideStepOneText.setText(guide);
        }
    }

    /**
     * 先更新选中， 再滚动到选中
     */
    private void postScrollToChecked() {
        typeRadioGroup.post(() -> scrollToCheckedRadio());
    }

    /**
     * 滚动至选中item处，若无法滚动则不处理
     */
    private void scrollToCheckedRadio() {
        View checkedView = findViewById(typeRadioGroup.getCheckedRadioButtonId());
        if (checkedView != null) {
            // Worked example with a 1080-pixel screen: a checked item at x 900 with width 150 ends
            // at 1050, which fits, so the scroll goes to 0; at x 1000 it ends at 1150, so the
            // scroll goes to 1000.
            int x = (int) checkedView.getX();
            int w = ScreenUtils.getScreenWidth();
            if ((x + checkedView.getWidth()) < w) {
                x = 0;
            }
            if (typeScrollView != null) {
                typeScrollView.smoothScrollTo(x, (int) typeScrollView.getY());
            }
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            // Each call overwrites these values from the extras, defaulting to -1, false and null
            // when an extra is absent.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            isFromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
            //限定可选的识别类别
            typeIds = getIntent().getIntArrayExtra("typeIds");
            String source = getIntent().getStringExtra("source");
            if (!StringUtils.isEmpty(source)) {
                // Only "shortcut" and "appWidget" set fromExternalEntry; other sources leave it as
                // it was.
                switch (source) {
                    case "shortcut":
                        fromExternalEntry = true;
                        break;
                    case "appWidget":
                        fromExternalEntry = true;
                        Bundle widgetData = getIntent().getBundleExtra("dataBundle");
                        if (widgetData != null) {
                            // The widget bundle's type replaces the top-level extra; a missing key
                            // gives -1, which makes setupContent close the screen.
                            identifyType = widgetData.getInt("IDENTIFY_TYPE", -1);
                            String widgetName = null;
                            // Only types 4 and 5 have a widget name, so only they send the widget
                            // statistic.
                            if (identifyType == 4) {
                                widgetName = getResources().getString(R.string.pub_identify_plant);
                            } else if (identifyType == 5) {
                                widgetName = getResources().getString(R.string.pub_identify_animal);
                            }
                            if (!StringUtils.isEmpty(widgetName)) {
                                QfqStatistics.create("touchWidgets_function")
                                        .params("touchWidgets_function_type", widgetName)
                                        .send();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * 首次进入界面或再次返回到当前界面时调用
     */
    private void selectRadioByType() {
        // Values outside 3 to 6 check nothing and keep the current radio, but the scroll is still
        // posted.
        switch (identifyType) {
            case 3:
                typeRadioGroup.check(R.id.rb_fruit);
                break;
            case 4:
                typeRadioGroup.check(R.id.rb_plant);
                break;
            case 5:
                typeRadioGroup.check(R.id.rb_animal);
                break;
            case 6:
                typeRadioGroup.check(R.id.rb_car);
                break;
        }
        postScrollToChecked();
    }

    private void initTypeItems() {
        // The list is reused and cleared first, so repeated calls never add the ten items twice.
        if (typeItems == null) {
            typeItems = new ArrayList<>();
        }

        typeItems.clear();
        for (int i = 0; i < typeNames.length; i++) {
            IdentifyTypeItem item = new IdentifyTypeItem();
            // Only the first item starts selected, matching selectedTypeIndex at 0.
            if (i == 0) {
                item.setSelect(true);
            }
            item.setValue(typeNames[i]);
            item.setType(i);
            typeItems.add(item);
        }
    }

    private void resetState() {
        // Turns the flash off and hides every control panel, leaving only the camera view.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        typeScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the screen back into capture mode and restores the default language choice at index 0.
     */
    private void resetPreview() {
        updateFlashIcon();
        backButton.setVisibility(View.VISIBLE);
        typeScrollView.setVisibility(View.VISIBLE);
        takePictureContainer.setVisibility(View.VISIBLE);
        cropContainer.setVisibility(View.INVISIBLE);
        // A capture paused the preview; the camera runs again for the next photo.
        cameraView.startPreview();
        if (languagePopup != null) {
            languagePopup.dismiss();
        }
        // The current item is deselected before the index is set to 0, so exactly one item stays
        // selected.
        typeItems.get(selectedTypeIndex).setSelect(false);
        languageTypeText.setText(getResources().getString(R.string.pub_identify_default_language));
        selectedTypeIndex = 0;
        typeItems.get(0).setSelect(true);
    }

    private void setupCameraCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int orientation) {
                    takePictureContainer.setVisibility(View.INVISIBLE);
                    cropView.setBitmap(bitmap);
                    showCropPanel();
                }
            });
        }
    }

    private void updateGuideVisibility() {
        boolean showGuide = false;
        // MMKV defaults to true, so the guide shows until that key is stored as false; a type with
        // an empty guide key always hides it.
        String guideKey = IdentifyManager.getInstance().getGuideKey(identifyType);
        if (!StringUtils.isEmpty(guideKey)) {
            showGuide = MMKV.defaultMMKV().decodeBool(guideKey, true);
        }
        if (showGuide) {
            guideStepOneText.setVisibility(View.VISIBLE);
            updateGuideStepText();
        } else {
            // INVISIBLE keeps the guide's space in the layout, so nearby views do not move.
            guideStepOneText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateFlashIcon() {
        int flashMode = cameraView.getFlashMode();
        if (flashMode == 1) {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_on);
        } else {
            lightButton.setImageResource(R.drawable.pub_identify_4_light_off);
        }
    }

    private void showCropPanel() {
        // Entering the crop panel always turns the flash off and refreshes its icon.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        backButton.setVisibility(View.INVISIBLE);
        typeScrollView.setVisibility(View.GONE);
        takePictureContainer.setVisibility(View.INVISIBLE);
        cropContainer.setVisibility(View.VISIBLE);
        // Recomputes the crop frame from the overlay's current measured size, then redraws it.
        overlayView.layoutFrame(overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
        overlayView.invalidate();
        // The language selector shows only for type 2 and is hidden for every other type.
        if (identifyType == 2) {
            if (languageTypeLayout != null) {
                languageTypeLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (languageTypeLayout != null) {
                languageTypeLayout.setVisibility(View.GONE);
            }
        }
    }


    private void exitWithReport() {
        // Sends the clickback event when the type has a function name, then closes the screen.
        String functionName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        if (!StringUtils.isEmpty(functionName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionName)
                    .params("use_function_desc", "clickback")
                    .send();
        }
        finish();
    }

    private void resetCamera() {
        // Flash goes off before recognition starts; identify does the save, compress and request
        // chain.
        cameraView.setFlashMode(0);
        updateFlashIcon();
        identify();
    }

    private void showLoadingDialog() {
        // Created once and reused; show is skipped while the fragment manager is destroyed or the
        // dialog is already added, so repeated calls are harmless.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoadingDialog() {
        // Dismisses only a dialog that is currently added.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4000) {
            // On RESULT_OK the picked image's path is resolved, decoded into a bitmap and opened
            // in the crop panel; other result codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = ImageUtils.getBitmap(getRealPathFromUri(data.getData()));
                cropView.setBitmap(bitmap);
                showCropPanel();
            }
        } else if (requestCode == 3000) {
            // After returning with request code 3000, the media permission is checked again and
            // the picker opens only if it is now granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            }
        } else if (requestCode == 3000) {
            if (resultCode == 3001) {
                identify();
            }
        } else if (requestCode == 30001) {

            // Request code 30001 restarts the preview only when the camera permission is granted
            // and the view exists.
            if (PermissionUtils.isGranted("CAMERA") && cameraView != null) {
                cameraView.startPreview();
            }
        }
    }

    /**
     * 从响应的Uri中获取真实的图片地址
     */
    private String getRealPathFromUri(Uri contentUri) {
        // Resolution order: the DATA column from a MediaStore query, the URI's own path when there
        // is no cursor, then a copied file when the result is still null.
        String res = null;
        Cursor cursor = null;
        //查询由contentUri指向的MediaStore数据库中符合条件的数据行, 返回结果是一个Cursor
        try {
            // A failing query is logged and handled like a null cursor.
            cursor = getContentResolver().query(contentUri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //cursor为空时，表示contentUri无法访问到数据库中符合条件的数据行 
        if (cursor == null) {
            // With no cursor, the path part of the URI is used as the file path.
            res = contentUri.getPath();
        } else {
            try {
                //移动到cursor的第一行数据
                cursor.moveToFirst();
                //获取MediaStore.Images.ImageColumns.DATA指向的列(这里的参数为:_data),我们称之为data列,其值为一个字符串(可以转换为Uri类型)  
                //getColumnIndex()返回data列的下标, getString(int columnIndex)获取指定列的数据  
                res = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //切记需要调用cursor.close()方法对其进行关闭!   
                cursor.close();
            }
        }
        // When the row or column read fails and res stays null, UriUtils copies the content to a
        // file; if that copy fails too, null is returned to the caller.
        if (res == null) {
            // Falls back to a copy of the picked content in the cache directory.
            File copy = UriUtils.uri2File(contentUri);
            if (copy != null) {
                res = copy.getAbsolutePath();
            }
        }

        return res;
    }

    private void showAlbumPermissionTips() {
        // Created once; its callback opens the picker only when the permission request succeeds.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        ImagePickerHelper.getInstance().pickImage(IdentifyCameraActivity.this);
                    }
                }
            });
        }
        // Not shown while the fragment manager is destroyed or the dialog is already on screen.
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!albumPermissionDialog.isAdded()) {
                albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
            }
        }
    }

    //点击拍照上报
    private void reportPhotograph() {
        String functionName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        // Sends the photograph event for the current type before each capture.
        if (!StringUtils.isEmpty(functionName)) {
            QfqStatistics.create("scan_use_function").params("use_function_category", functionName).params("use_function_desc", "photograph")
                    .send();
        }
    }


    //识别结果展示上报
    private void reportShowResult() {
        String functionName = IdentifyManager.getInstance().getFunctionName(this, identifyType);
        // Sent only from startIdentify's success path when a result was found.
        if (!StringUtils.isEmpty(functionName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    /**
     * Picks a parser from identifyType: 3 uses ConfigManager2, 4 and 5 share EventReporter, and 6
     * uses CarResultParser. Any other type shows a toast and clears the recognizing flag before
     * returning.
     */
    private <T extends BaseResponse> void startIdentify() {
        ResultParser resultParser = null;
        if (identifyType == 3) {
            resultParser = new ConfigManager2();
        } else if (identifyType == 4 || identifyType == 5) {
            resultParser = new EventReporter();
        } else if (identifyType == 6) {
            resultParser = new CarResultParser();
        }

        if (resultParser == null) {
            ToastUtils.showShort("未知识别类型");
            isRecognizing = false;
            return;
        }
        // The upload path is looked up again from FileIoUtil on each call.
        String path = FileIoUtil.getPicFile(this).getAbsolutePath();
        IdentifyManager.getInstance().identifyImage(identifyType, path, resultParser, new OcrCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // Stays false when the result's class does not match the type, with no toast in
                // that case.
                boolean isFindResult = false;
                if (identifyType == 3) {
                    if (result instanceof FruitResult) {
                        FruitResult fruitDetailResult = (FruitResult) result;
                        // Fruit results count as found only when result_num is above 0.
                        if (fruitDetailResult.getResult_num() > 0) {
                            KeyValueStore.getInstance().put("IDENTIFY_FRUIT_DATA", fruitDetailResult);
                            isFindResult = true;
                        } else {
                            isFindResult = false;
                            ToastUtils.showShort("未识别到任何果蔬");
                        }

                    }
                } else if (identifyType == 4 || identifyType == 5) {
                    if (result instanceof PlantAndFruitResult) {
                        PlantAndFruitResult plantAnimalResult = (PlantAndFruitResult) result;
                        // A null or empty list shows a toast whose wording depends on type 4 or 5.
                        if (plantAnimalResult.getResult() != null && plantAnimalResult.getResult().size() > 0) {
                            if (identifyType == 4) {
                                KeyValueStore.getInstance().put("IDENTIFY_PLANT_DATA", plantAnimalResult);

                            } else if (identifyType == 5) {
                                KeyValueStore.getInstance().put("IDENTIFY_ANIMAL_DATA", plantAnimalResult);
                            }
                            isFindResult = true;
                        } else {
                            ToastUtils.showShort("未识别到任何" + (identifyType == 4 ? "植物" : "动物"));
                            isFindResult = false;
                        }
                    }
                } else if (identifyType == 6) {
                    if (result instanceof CarResult) {
                        CarResult carResult = (CarResult) result;
                        if (carResult.getResult() != null && carResult.getResult().size() > 0) {
                            // Car results are stored under their own key for the result screen to
                            // read.
                            KeyValueStore.getInstance().put("IDENTIFY_CAR_DATA", carResult);
                            isFindResult = true;
                        } else {
                            ToastUtils.showShort("未识别到任何车型");
                            isFindResult = false;
                        }
                    }
                }
                //跳转结果页面
                if (isFindResult) {
                    //上报图片识别结果展示
                    reportShowResult();
                    // The result screen gets the type plus a save flag that is false when the
                    // entry came from the daily tool.
                    Intent intent = new Intent(IdentifyCameraActivity.this, IdentifyResultActivity.class);
                    intent.putExtra("IDENTIFY_TYPE", identifyType);
                    intent.putExtra("isShowSaveFunction", !isFromDailyTool);
                    startActivity(intent);

                }
                // Whether or not a result was found, success clears the flag, closes the dialog
                // and returns to the live preview.
                isRecognizing = false;
                dismissLoadingDialog();
                resetPreview();
            }

            @Override
            public void onError(OcrError error) {
                // Shows the error's code and message, or a generic failure string when the error
                // is null; the crop panel stays since resetPreview is not called here.
                if (error != null) {
                    ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                }
                isRecognizing = false;
                dismissLoadingDialog();
            }
        });
    }

    private void checkPermissionThenIdentify() {
        // Token type 2 is refreshed when expired, and recognition starts only after the refresh
        // succeeds; a failed refresh clears the flag and the dialog.
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2,
                    new LoginCallback() {
                        @Override
                        public void success() {
                            startIdentify();
                        }

                        @Override
                        public void error() {
                            isRecognizing = false;
                            dismissLoadingDialog();
                        }
                    });

        } else {
            startIdentify();
        }
    }

    private void compressPicture() {
        // Names the compressed output "pic.jpg" whatever the source path is.
        DatabaseManager imgFileGenerator = new DatabaseManager() {
            @Override
            public String getFileName(String srcPath) {
                return "pic.jpg";
            }
        };

        // Compresses imageFile into the app's files directory; only a non-null output file moves
        // on to the token check.
        ImageCompressor.compressImage(this, imageFile,
                getFilesDir().getAbsolutePath(), new ImageCompressor.ResultCallback() {

                    @Override
                    public void onSuccess(File file) {
                        if (file != null) {
                            checkPermissionThenIdentify();
                        }
                    }

                    @Override
                    public void error(Throwable error) {
                        // Compression failure ends the run: flag cleared, toast shown, dialog
                        // closed.
                        isRecognizing = false;
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                        dismissLoadingDialog();
                    }

                },
                imgFileGenerator);
    }

    //插屏广告展示后再识别
    private void showResultAd() {
        // With no ad platform, recognition starts at once.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig adRequest = new DialogConfig(this, "view_results_interaction");
            // The loading dialog covers the ad load, is closed when the ad shows, and identify
            // runs when the ad finishes, whatever the finished flag says.
            showLoadingDialog();
            AccountManager.getAdPlatform().loadInterstitialAd(adRequest, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean success, String codeId) {
                }

                @Override
                public void onAdShow() {
                    dismissLoadingDialog();
                }

                @Override
                public void onFinish(boolean finished) {
                    identify();
                }
            });
        } else {
            identify();
        }
    }

    /**
     * True from identify until a terminal callback of the chain clears it; a second identify call
     * while it is set returns without starting another run.
     */
    private boolean isRecognizing;

    private void identify() {
        // The dialog is shown before the guard, so a repeated call while busy leaves it up until
        // the running chain dismisses it.
        showLoadingDialog();

        if (isRecognizing) {
            return;
        }
        isRecognizing = true;
        // The bitmap is saved as JPEG into imageFile on an IO thread, and the Boolean result is
        // handled in onSuccess.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Expects the BitmapDrawable set by confirmClickListener through setImageBitmap.
                Bitmap bitmap = ((BitmapDrawable) displayImageView.getDrawable()).getBitmap();
                return ImageUtils.save(bitmap, imageFile, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result != null && result) {
                    // Compression runs only when the save reports true. A null or false result
                    // shows a toast, clears the flag and closes the loading dialog.
                    compressPicture();
                } else {
                    isRecognizing = false;
                    ToastUtils.showShort("识别失败");
                    dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; findViews looks up its views by id.
        return R.layout.pub_identify_4_activity_identify_camera;
    }

    @Override
    public int getStatusBarColor() {
        // Status bar color 0 with light-status-bar mode off.
        return 0;
    }

    @Override
    public boolean isLightStatusBar() {
        return false;
    }
}
