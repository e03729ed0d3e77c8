/*
 * Runs a full-screen camera screen where the user picks one of four counting types from a
 * horizontal list, then supplies a photo by shutter, album or a built-in sample image. Each source
 * ends in openResultPage, which starts CountCropActivity with the file path, the chosen type id
 * and a sample flag. The chosen id is kept in the countTypeId field and in MMKV under
 * "COUNT_TYPE", so it survives between visits. initView must call bindViews, then setupListeners,
 * then init, since later steps use the views and ConstraintSet that bindViews creates.
 */
package app.count.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.model.count.CountType;
import app.identify.pub.ui.count.widget.SampleTipView;
import app.plugin.identify.ui.widget.layout.CenterLayoutManager;
import app.decoration.ListSpacingDecoration;
import app.pub.identify.ui.identify.dialog.count.SelectCountTypeDialog;
import ui.history.select.SelectCountTypeAdapter;
import app.plugin.identify.R;
import app.camera.overlay.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.constants.ActionEvent;

import app.ai.CountApi;
import app.ai.ImagePickerHelper;

import camera.CameraCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.annotations.BundleTag;

import app.flashlight.FileIoUtil;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CountIdentifyActivity extends BaseActivity {
    private static final String TAG = CountIdentifyActivity.class.getSimpleName();
    private ConstraintLayout rootLayout;
    private CameraView cameraView;
    private ImageView backButton;
    private ImageView flashButton;
    private File imageDir;
    private LinearLayout albumButton;
    private LinearLayout historyButton;
    private int countTypeId;
    /**
     * Parallel to countTypeNameIds and countTypeResIds: index i of each array describes the same
     * type, so all three must keep the same length and order, as init reads them by one shared
     * index.
     */
    private int[] countTypeIds = new int[]{1201, 1202, 1203, 1204};
    private int[] countTypeNameIds;
    private int[] countTypeResIds;
    private RecyclerView contentList;
    private SelectCountTypeAdapter adapter;
    /**
     * Position of the chosen type in countTypes; -1 until init runs, after which it holds a valid
     * index, which onSelect relies on when it clears the old item.
     */
    private int selectedIndex;
    private List<CountType> countTypes;
    private CenterLayoutManager layoutManager;
    private SelectCountTypeDialog extraHelper;
    private ImageView takeButton;
    private long startTime;
    private SampleTipView countSampleView;
    /**
     * Cloned once from rootLayout in bindViews and reused by every sample-view change, so
     * visibility and translation edits accumulate in it; each applyTo pushes the whole set onto
     * the layout, so a change made directly on the view could be overwritten by the next apply.
     */
    private ConstraintSet constraintSet;
    private View contentView;

    {
        countTypeNameIds = new int[]{
                R.string.pub_identify_count_rebar,
                R.string.pub_identify_count_bamboo_stick,
                R.string.pub_identify_count_legumes,
                R.string.pub_identify_count_rice_dumplings
        };
        countTypeResIds = new int[]{
                R.drawable.pub_identify_4_sample_rebar,
                R.drawable.pub_identify_4_count_bamboo_stick_sample,
                R.drawable.pub_identify_4_count_legumes_sample,
                R.drawable.pub_identify_4_count_rice_dumpling_sample
        };
        selectedIndex = -1;
    }

    /**
     * Builds the type list and restores the saved selection. Example: if "COUNT_TYPE" holds 1203,
     * the loop marks index 2 in use and shows the third sample drawable; if it holds an id not in
     * countTypeIds, nothing matches, so index 0 is chosen and 1201 is written back.
     */
    private void init() {
        imageDir = FileIoUtil.getPicFile(this);
        contentList.setLayoutManager(layoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contentList.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(8), LinearLayout.HORIZONTAL, false));
        adapter = new SelectCountTypeAdapter(this);
        adapter.setListener(new SelectCountTypeAdapter.SelectListener() {
            @Override
            public void onSelect(int position) {
                // Tapping the already-selected item does nothing, not even a scroll.
                if (selectedIndex == position)
                    return;
                if (adapter != null) {
                    // The old item is cleared first and both positions are refreshed with a
                    // payload, so only the two affected rows rebind.
                    countTypes.get(selectedIndex).setInUse(false);
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    selectedIndex = position;
                    CountType selecte = countTypes.get(selectedIndex);
                    selecte.setInUse(true);
                    adapter.notifyItemChanged(selectedIndex, "更新选中状态");
                    countTypeId = selecte.getCountTypeId();
                    // Persisting here makes the next launch start on this type; the sample view
                    // then switches to this type's drawable.
                    MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeId);
                    displaySample(selecte.getResId());
                }
                if (layoutManager != null && contentList != null) {
                    // A fresh RecyclerView.State is passed because smoothScrollToPosition takes
                    // one; the list scrolls to the tapped position whether or not the adapter
                    // branch ran.
                    layoutManager.smoothScrollToPosition(contentList, new RecyclerView.State(), position);
                }
            }
        });
        contentList.setAdapter(adapter);

        countTypeId = MMKV.defaultMMKV().decodeInt("COUNT_TYPE", 1201);
        // An existing list is reused and cleared, so running init again rebuilds the items rather
        // than appending duplicates.
        if (countTypes == null) {
            countTypes = new ArrayList<>();
        }
        countTypes.clear();
        int resId = 0;
        for (int i = 0; i < countTypeIds.length; i++) {
            CountType c = new CountType();
            c.setCountTypeId(countTypeIds[i]);
            c.setName(getResources().getString(countTypeNameIds[i]));
            c.setResId(countTypeResIds[i]);
            boolean inUse = countTypeId == countTypeIds[i];
            if (inUse) {
                resId = countTypeResIds[i];
                selectedIndex = i;
            }
            c.setInUse(inUse);
            countTypes.add(c);
        }
        // No stored id matched, so the first type is selected and saved, keeping the MMKV value in
        // step with what is shown.
        if (selectedIndex == -1) {
            selectedIndex = 0;
            resId = countTypeResIds[0];
            countTypes.get(selectedIndex).setInUse(true);
            MMKV.defaultMMKV().encode("COUNT_TYPE", countTypeIds[0]);
        }
        adapter.setItems(countTypes);
        if (layoutManager != null && contentList != null) {
            layoutManager.smoothScrollToPosition(contentList, new RecyclerView.State(), selectedIndex);
        }
        displaySample(resId);

    }

    private void onFlashClick() {
        toggleFlash();
        hideSampleView();
    }

    private void onCameraClick() {
        hideSampleView();
    }

    private void onAlbumClick() {
        hideSampleView();
        ImagePickerHelper.getInstance().requestStoragePermission(this, null);
    }

    /**
     * All five user actions (flash, preview tap, album, shutter, history) call this first, so the
     * sample tip view gets startEnterAnimation before the action proceeds; it is skipped if the
     * view was not bound.
     */
    private void hideSampleView() {
        if (countSampleView != null) {
            countSampleView.startEnterAnimation();
        }
    }

    private void setupCamera() {
        if (cameraView != null) {
            // On a non-null bitmap the photo is saved as JPEG to the file returned by getPicFile,
            // and getPicFile is called again for the path passed on with isSample false; a null
            // bitmap opens nothing.
            cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int facing) {

                    if (bitmap != null) {
                        ImageUtils.save(bitmap, FileIoUtil.getPicFile(CountIdentifyActivity.this), Bitmap.CompressFormat.JPEG);
                        openResultPage(FileIoUtil.getPicFile(CountIdentifyActivity.this).getAbsolutePath(), countTypeId, false);
                    }
                }
            });
        }
    }

    private void bindViews() {
        contentView = findViewById(android.R.id.content);
        cameraView = (CameraView) findViewById(R.id.camera_view);
        rootLayout = (ConstraintLayout) findViewById(R.id.cl_parent);
        backButton = (ImageView) findViewById(R.id.iv_back);
        flashButton = (ImageView) findViewById(R.id.iv_flash);
        takeButton = findViewById(R.id.iv_take_btn);
        countSampleView = findViewById(R.id.count_sample_view);
        albumButton = (LinearLayout) findViewById(R.id.ll_album);
        historyButton = (LinearLayout) findViewById(R.id.ll_history);
        contentList = (RecyclerView) findViewById(R.id.rv_content);
        // Cloning after the views are found captures rootLayout's current constraints as the base
        // for all later sample-view edits.
        constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
    }

    private void setupListeners() {
        // setupCamera runs first so the picture callback is in place before the shutter button can
        // be tapped.
        setupCamera();
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(flashButton, () -> onFlashClick());
        QfqFunctionUtil.setClickEvent(takeButton, () -> onTakeClick());
        QfqFunctionUtil.setClickEvent(cameraView, () -> onCameraClick());
        QfqFunctionUtil.setClickEvent(albumButton, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(historyButton, () -> onHistoryClick());
        // close hides the sample view, onAnimationEnd2 shifts it by getDiff, and onTryClicked
        // turns the sample drawable into a temporary JPEG so it goes through the same result page
        // as a real photo.
        countSampleView.setListener(new SampleTipView.Listener() {
            @Override
            public void close() {
                if (constraintSet != null) {
                    constraintSet.setVisibility(countSampleView.getId(), View.GONE);
                    constraintSet.applyTo(rootLayout);
                }
            }

            @Override
            public void onAnimationEnd2() {
                constraintSet.setTranslationX(countSampleView.getId(), countSampleView.getDiff());
                constraintSet.applyTo(rootLayout);
            }

            @Override
            public void onTryClicked() {
                countSampleView.startEnterAnimation();
                // A resource id of 0 or a null bitmap means nothing is saved or opened.
                if (countSampleView.getResId() != 0) {
                    Bitmap bitmap = ImageUtils.getBitmap(countSampleView.getResId());
                    if (bitmap != null) {
                        // The millisecond timestamp keeps each sample file name distinct across
                        // taps; the page opens only if save reports success.
                        String path = getFilesDir().getAbsolutePath() + "/countTmpImg/" + System.currentTimeMillis() + "_sample.jpg";
                        if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                            openResultPage(path, countTypeId, true);
                        }
                    }
                }
            }
        });
    }

    private void onTakeClick() {
        // Sends a statistics event before the capture; startTime records when the shutter was
        // pressed.
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "paiZhao")
                .send();
        startTime = System.currentTimeMillis();
        String startLog = "startTime--->" + startTime;

        hideSampleView();
        // The shutter goes through takePicture; the result arrives in the PictureCallback set in
        // setupCamera.
        cameraView.takePicture();
    }

    private void onHistoryClick() {
        QfqStatistics.create("scanCount_function")
                .params("scanCount_function_desc", "historyBtn")
                .send();
        hideSampleView();
        startActivity(new Intent(CountIdentifyActivity.this, HistoryCountActivity.class));
    }

    /**
     * Called on every type change: sets the new drawable, resets the view, moves it back to zero
     * offset and then re-reads whether this type's sample should be shown.
     */
    private void displaySample(int resId) {
        countSampleView.setSampleImg(resId);
        countSampleView.reset();
        constraintSet.setTranslationX(countSampleView.getId(), 0.0f);
        constraintSet.applyTo(rootLayout);
        refreshSampleVisibility();
    }

    // Flash mode: 0 is off, 1 is on
    private void toggleFlash() {
        if (cameraView != null) {
            if (cameraView.getFlashMode() == 0) {
                cameraView.setFlashMode(1);
            } else {
                cameraView.setFlashMode(0);
            }
            if (cameraView.getFlashMode() == 1) {
                flashButton.setImageResource(R.drawable.pub_identify_4_flash_on_icon_2);
            } else {
                flashButton.setImageResource(R.drawable.pub_identify_4_flash_off_icon_2);
            }
        }
    }

    /**
     * Single exit to CountCropActivity with the extras "filePath", "isSample" and "countTypeId";
     * every caller passes the current countTypeId field.
     */
    private void openResultPage(String filePath, int countTypeId, boolean isSample) {
        Intent intent = new Intent(this, CountCropActivity.class);
        intent.putExtra("filePath", filePath);
        intent.putExtra("isSample", isSample);
        intent.putExtra("countTypeId", countTypeId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 3000 the media permission is rechecked and the picker opens only if it is granted;
        // for 4000 the returned Uri is turned into a File and the result page opens only on
        // RESULT_OK with a non-null File.
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later checks READ_MEDIA_IMAGES; earlier versions check the
                // "STORAGE" string.
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImage(this);
                }
            }
        } else if (requestCode == 4000) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String path = uri.getPath();
                final File file = UriUtils.uri2File(uri);
                if (file != null) {
                    openResultPage(file.getAbsolutePath(), countTypeId, false);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_count;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    public int getThemeRes() {
        return -1;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lays content under the status bar and requests dark status-bar icons; the
            // light-status-bar flag exists from API 23, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The isRegistered check stops a second registration if initView runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindViews();
        setupListeners();
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the register in initView so the bus keeps no reference to a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so refreshSampleVisibility can touch the layout directly;
     * other action names and empty names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent actionEvent) {
        if (actionEvent != null
                && !StringUtils.isEmpty(actionEvent.actionName)) {
            if (actionEvent.actionName.equals("CLOSE_COUNT_SAMPLE_VIEW")) {
                refreshSampleVisibility();
            }
        }
    }

    /**
     * The flag is read from MMKV under this type's sample name, defaulting to true, so a type's
     * sample shows until that key is set false; an empty name leaves the current visibility
     * unchanged.
     */
    private void refreshSampleVisibility() {
        String name = CountApi.getInstance().getSampleName(countTypeId);
        if (!StringUtils.isEmpty(name)) {
            boolean showSample = MMKV.defaultMMKV().decodeBool(name, true);
            try {
                if (showSample) {
                    constraintSet.setVisibility(countSampleView.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(countSampleView.getId(), View.GONE);
                }
                constraintSet.applyTo(rootLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview stops when the screen leaves the foreground and restarts in onResume.
        if (cameraView != null) {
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

    private void onBackClick() {
        finish();

    }
}
