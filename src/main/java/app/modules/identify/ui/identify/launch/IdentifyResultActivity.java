/*
 * Shows the recognition results for one identify type (fruit, plant, animal or car) taken from
 * KeyValueStore, with one IdentifyResultFragment page per ResultItem in a ViewPager2 under a
 * collapsible app bar that holds the captured photo. The type comes from the IDENTIFY_TYPE extra,
 * and initView wires the views and listeners, loads the data and may then show a one-time swipe
 * tip. Saving is a chain: handleSaveRequest, then the permission check or permission dialog, then
 * copyImageToTmp on an IO thread, then saveResultToDatabase, then saveRecord on another IO thread,
 * which writes a SceneBean and its DetailBean rows through HistoryManager. isRequestingPermission
 * blocks a second save while the chain runs, and isSaved blocks repeats after a success. Leaving
 * through back or continue reopens the identify page through IdentifyManager, and destroying the
 * activity sets its scanningState to true.
 */
package app.modules.identify.ui.identify.launch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.model.recognition.CarResult;
import app.model.recognition.FruitResult;
import app.model.recognition.PlantAndFruitResult;
import app.model.recognition.ResultItem;
import app.modules.identify.ui.widget.AppBarStateChangeListener;
import app.identify.widget.IndicatorView;
import app.identify.dialog.SaveSuccessActivity;
import app.identify.dialog2.ResultSlideTipDialog;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.adapter.FragmentTabAdapter;
import app.identify.fragment.IdentifyResultFragment;
import app.modules.identify.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import app.util.BooleanCallback;

import app.ai.HistoryManager;
import app.ai.IdentifyManager;
import com.app.identify.ui.identify.word.ImagePreviewActivity;

import app.annotations.BundleTag;

import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;

import app.entity.SceneBean;
import app.entity.DetailBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseActivity {
    private TextView saveCopyText;
    private TextView continuePhotoText;
    private TextView screenStatusText;
    private ImageView backButton;
    private ImageView contentImage;
    private ImageView scanStatusIcon;
    private IndicatorView indicatorView;
    private ViewPager2 viewPager;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private FragmentTabAdapter adapter;

    /**
     * Holds only the last fully EXPANDED or COLLAPSED state, because the offset listener ignores
     * the states in between; toggleAppBar reads it to pick the direction.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Stays -1 when the intent lacks IDENTIFY_TYPE, and initView then finishes at once; values 3
     * to 6 choose the KeyValueStore key in init and the result field in saveResultToDatabase.
     */
    private int identifyType = -1;
    private boolean showSaveFunction = true;
    private boolean isFromWidget;
    private ResultSlideTipDialog slideTipsDialog;
    /**
     * At most one of these four result fields is set, the one matching identifyType; the rest stay
     * null.
     */
    private FruitResult fruitResult;
    private PlantAndFruitResult plantResult;
    private PlantAndFruitResult animalResult;
    private CarResult carResult;
    /**
     * Becomes true only after saveRecord reports a positive insert result; after that, save taps
     * just show the already-saved toast.
     */
    private boolean isSaved = false;

    /**
     * Set when a save starts and cleared on every failure path and on save completion; while it is
     * true, further save taps are ignored.
     */
    private boolean isRequestingPermission = false;
    private StoragePermissionDialog albumPermissionDialog;
    /**
     * Written by copyImageToTmp on the IO thread and read later by saveResultToDatabase as the
     * record's note, so the copy must finish before the record is built.
     */
    private String savedImagePath;

    public boolean shouldFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_common_result_2;
    }

    
    public boolean isShowTitleBar() {
        return false;
    }

    
    public int getSaveMode() {
        return 0;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {

        // A missing intent leaves the defaults, -1 and true, which leads straight to the finish
        // below.
        if (getIntent() != null) {
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
            showSaveFunction = getIntent().getBooleanExtra("isShowSaveFunction", true);
        }
        // Returning before any view setup means none of the later steps run for an activity that
        // is finishing.
        if (identifyType == -1) {
            finish();
            return;
        }

        if (getIntent() != null) {
            isFromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }

        // On API 23 and above, content is laid out under the status bar with dark status icons,
        // which is why the back button's top margin below adds the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }

        // Order matters: views must be found before listeners attach, and init must build the
        // adapter before showSlideTipsIfNeeded reads its page count.
        initViews();
        initListeners();
        init();

        showSlideTipsIfNeeded();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        contentImage = findViewById(R.id.iv_content);
        saveCopyText = findViewById(R.id.tv_copy_save);
        continuePhotoText = findViewById(R.id.tv_continue_photo);
        screenStatusText = findViewById(R.id.tv_screen_status);
        scanStatusIcon = findViewById(R.id.iv_scan_status);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.vp2);
        indicatorView = findViewById(R.id.indicator_view);

        // The photo keeps a 376:132 width-to-height ratio across the full screen width; for a 1080
        // px wide screen, 132 × 1080 / 376 = 379.1, which truncates to 379 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
        int layoutWidth = ScreenUtils.getScreenWidth();
        int layoutHeight = (int) (132f * layoutWidth / 376f);
        layoutParams.height = layoutHeight;
        contentImage.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // Keeps the back button 14 dp below the status bar, since the window draws under it.
        params.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(14);
        backButton.setLayoutParams(params);

        // Sets the collapsing toolbar's minimum height to the status bar height, so the collapsed
        // bar still covers the status bar area.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());

        // Hides the save button when the caller passed isShowSaveFunction=false; the other actions
        // stay visible.
        int saveShowFunc = !showSaveFunction ? View.GONE : View.VISIBLE;
        saveCopyText.setVisibility(saveShowFunc);
    }

    private void initListeners() {

        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(saveCopyText, () -> onSaveClick());
        QfqFunctionUtil.setClickEvent(continuePhotoText, () -> onContinuePhotoClick());
        QfqFunctionUtil.setClickEvent(scanStatusIcon, () -> toggleAppBar());

        // Only the settled states update the field, label and icon; the expanded state shows the
        // full-screen label and icon, the collapsed state the half-screen ones.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                String appBarState = "state--->" + state;
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    IdentifyResultActivity.this.appBarState = state;
                    if (IdentifyResultActivity.this.appBarState == State.EXPANDED) {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusText.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusIcon.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                String position2 = "position--->" + position;
                // The indicator draws from its public selectedIndex, so it has to be invalidated
                // to repaint after the swipe.
                indicatorView.selectedIndex = position;
                indicatorView.invalidate();
            }
        });

        // Tapping the header photo opens ImagePreviewActivity on the same picture file that init
        // decoded.
        QfqFunctionUtil.setClickEvent(contentImage, () -> openImagePreview());
    }

    private void init() {
        saveCopyText.setText(getResources().getString(R.string.pub_identify_save));

        // Each branch reads its own key and proceeds only if the stored object has the expected
        // class; a missing or mismatched value shows no pages and leaves adapter null, which also
        // suppresses the swipe tip.
        if (identifyType == 3) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_FRUIT_DATA");
            if (data instanceof FruitResult) {
                fruitResult = (FruitResult) data;
                List<ResultItem> resultList = fruitResult.getResult();
                showResultList(null, resultList);
            }
        } else if (identifyType == 4) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_PLANT_DATA");
            if (data instanceof PlantAndFruitResult) {
                plantResult = (PlantAndFruitResult) data;
                List<ResultItem> resultList = plantResult.getResult();
                showResultList(null, resultList);
            }
        } else if (identifyType == 5) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_ANIMAL_DATA");
            if (data instanceof PlantAndFruitResult) {
                animalResult = (PlantAndFruitResult) data;
                List<ResultItem> resultList = animalResult.getResult();
                showResultList(null, resultList);
            }
        } else if (identifyType == 6) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_CAR_DATA");
            if (data instanceof CarResult) {
                carResult = (CarResult) data;
                // Only car results pass a title: the color text is handed to every page's
                // fragment, while the other types pass null.
                String color = carResult.getColor_result();
                List<ResultItem> resultList = carResult.getResult();
                showResultList(color, resultList);
            }
        }

        // The photo comes from the shared picture file; if the file is missing the image view
        // keeps its layout drawable, and an open failure is only printed.
        File file = FileIoUtil.getPicFile(getApplicationContext());
        if (file.exists()) {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(new FileInputStream(file)));
                contentImage.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh adapter on each call; a null list yields zero pages, and the indicator count
     * is taken from the adapter, so it matches the pages actually added.
     */
    private void showResultList(String title, List<ResultItem> resultList) {
        adapter = new FragmentTabAdapter(IdentifyResultActivity.this);
        viewPager.setAdapter(adapter);
        if (resultList != null) {
            for (ResultItem resultItem : resultList) {
                adapter.addFragment(IdentifyResultFragment.newInstance(identifyType, resultItem, title));
            }
        }

        indicatorView.count = adapter.getItemCount();
        indicatorView.updateVisibility();
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setCurrentItem(0);
    }

    /**
     * Back and continue both reopen the identify page for the same type and then finish, so they
     * behave the same.
     */
    private void onBackClick() {
        finishWithResult();
    }

    private void onSaveClick() {
        handleSaveRequest();
    }

    private void onContinuePhotoClick() {
        finishWithResult();
    }

    /**
     * Flips the app bar based on the last settled state; the listener then updates appBarState
     * once the animation settles.
     */
    private void toggleAppBar() {
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    private void openImagePreview() {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        File file = FileIoUtil.getPicFile(this);
        String filePath = file.getAbsolutePath();
        intent.putExtra("filePath", filePath);
        startActivity(intent);
    }

    /**
     * Opens the identify page for the current type before finishing this activity.
     */
    private void finishWithResult() {
        IdentifyManager.getInstance().openIdentifyPage(this, identifyType);
        finish();
    }

    /**
     * Starts the save/copy dialog activity with request code 100; onActivityResult resumes the
     * save chain when it returns result code 101.
     */
    private void startSaveOrCopyActivity(int saveOrCopyKey) {
        Intent intent = new Intent(this, app.identify.dialog.IdentifyResultActivity.class);
        intent.putExtra("SAVE_OR_COPY_KEY", saveOrCopyKey);
        intent.putExtra("IDENTIFY_TYPE", identifyType);
        startActivityForResult(intent, 100);
    }

    private void startDetailActivity() {
        Intent intent = new Intent(this, SaveSuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Shows the swipe tip only when there is more than one page and the MMKV flag showSlideTip is
     * still false; the flag is written only after show is called, so the tip appears once until
     * that storage is cleared.
     */
    private void showSlideTipsIfNeeded() {
        if (adapter != null && adapter.getItemCount() > 1) {
            MMKV mmkv = MMKV.defaultMMKV();
            boolean isShowTip = mmkv.decodeBool("showSlideTip", false);
            if (!isShowTip) {

                if (slideTipsDialog == null) {
                    slideTipsDialog = new ResultSlideTipDialog();
                }
                // Skips showing when the fragment manager is already destroyed or the dialog is
                // already attached, which avoids an illegal-state error or a duplicate show.
                if (getSupportFragmentManager().isDestroyed() || slideTipsDialog.isAdded()) {

                } else {
                    slideTipsDialog.show(getSupportFragmentManager(), "slideTips");
                    mmkv.encode("showSlideTip", true);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from the save/copy activity restarts handleSaveRequest, which still
        // honours the isSaved and in-progress guards.
        if (requestCode == 100) {
            if (resultCode == 101) {
                handleSaveRequest();
            }
        } else if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
                    copyImageToTmp();
                } else {
                    isRequestingPermission = false;
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                    copyImageToTmp();
                } else {
                    isRequestingPermission = false;
                }
            }
        }
    }

    /**
     * The record's name is the current date formatted as yyyy-MM-dd, and its note is the copied
     * image path, so this method relies on copyImageToTmp having set savedImagePath.
     */
    private void saveResultToDatabase() {
        SceneBean sceneBean = new SceneBean();
        sceneBean.setType(identifyType);
        String noteTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        sceneBean.setName(noteTime);
        sceneBean.setNote(savedImagePath);

        List<ResultItem> resultItemList = null;
        String colorStr = null;
        // Empty or missing result lists leave resultItemList null, so saveRecord then writes only
        // the scene row; color is recorded only for car results.
        if (identifyType == 3) {
            if (fruitResult != null && fruitResult.getResult() != null && fruitResult.getResult().size() > 0) {
                resultItemList = fruitResult.getResult();
            }
        } else if (identifyType == 4) {
            if (plantResult != null && plantResult.getResult() != null && plantResult.getResult().size() > 0) {
                resultItemList = plantResult.getResult();
            }
        } else if (identifyType == 5) {
            if (animalResult != null && animalResult.getResult() != null && animalResult.getResult().size() > 0) {
                resultItemList = animalResult.getResult();
            }
        } else if (identifyType == 6) {
            if (carResult != null && carResult.getResult() != null && carResult.getResult().size() > 0) {
                resultItemList = carResult.getResult();
                colorStr = carResult.getColor_result();
            }
        }
        saveRecord(sceneBean, resultItemList, colorStr);
    }



    /**
     * Runs the inserts on an IO thread and delivers the outcome to onSuccess, where a positive
     * value means the scene row was written.
     */
    private void saveRecord(SceneBean sceneBean, List<ResultItem> mResultListu, String colorStr) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {
            @Override
            public Long doInBackground() {
                // Stays -1 when sceneBean is null or the history DAO is unavailable, which
                // onSuccess reports as a failed save.
                long resultInt = -1;
                try {
                    if (sceneBean != null && HistoryManager.getInstance().getHistoryDaoSafe() != null) {
                        // The value returned by the scene insert is stored through setTimestamp on
                        // every detail row, which links the details to this scene.
                        resultInt = HistoryManager.getInstance().getHistoryDaoSafe().insertOrReplace(sceneBean);
                        if (mResultListu != null && mResultListu.size() > 0) {
                            for (ResultItem resultItem : mResultListu) {
                                DetailBean detailBean = new DetailBean();
                                detailBean.setTimestamp(resultInt);
                                // Empty strings are skipped, so the matching detail fields stay at
                                // their defaults; fields map as color to extra, name to remark,
                                // year to photo, baike URL to subtitle, image URL to title and
                                // description to content.
                                if (!StringUtils.isEmpty(colorStr)) {
                                    detailBean.setExtra(colorStr);
                                }
                                if (!StringUtils.isEmpty(resultItem.getName())) {
                                    detailBean.setRemark(resultItem.getName());
                                }

                                if (!StringUtils.isEmpty(resultItem.getYear())) {
                                    detailBean.setPhoto(resultItem.getYear());
                                }

                                detailBean.setScore(resultItem.getScore());

                                if (resultItem.getBaike_info() != null) {
                                    if (!StringUtils.isEmpty(resultItem.getBaike_info().getBaike_url())) {
                                        detailBean.setSubtitle(resultItem.getBaike_info().getBaike_url());
                                    }
                                    if (!StringUtils.isEmpty(resultItem.getBaike_info().getImage_url())) {
                                        detailBean.setTitle(resultItem.getBaike_info().getImage_url());
                                    }
                                    if (!StringUtils.isEmpty(resultItem.getBaike_info().getDescription())) {
                                        detailBean.setContent(resultItem.getBaike_info().getDescription());
                                    }
                                }

                                HistoryManager.getInstance().getTypeRecordDao().insertOrReplace(detailBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    return resultInt;
                }
                return resultInt;
            }

            @Override
            public void onSuccess(Long result) {
                // A null result or any value of 0 or less is reported as a failure; either way the
                // in-progress flag is cleared, so a new save can start.
                if (result != null && result > 0) {
                    isRequestingPermission = false;
                    isSaved = true;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    // Opens SaveSuccessActivity after the success toast; this activity stays open
                    // underneath it.
                    startDetailActivity();
                } else {
                    isRequestingPermission = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * Once a save has succeeded, only the toast is shown; while a save is in progress, taps return
     * silently.
     */
    private void handleSaveRequest() {
        if (isSaved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
        } else {
            if (isRequestingPermission) {
                return;
            }
            isRequestingPermission = true;
            checkStoragePermission();
        }
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is checked, otherwise the STORAGE permission
     * group; when already granted, the copy starts directly with no dialog.
     */
    private void checkStoragePermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }

        if (permissions != null && permissions.length > 0) {
            if (PermissionUtils.isGranted(permissions)) {
                copyImageToTmp();
            } else {
                requestAlbumPermission();
            }
        }
    }

    /**
     * The dialog and its callback are created once and reused on later requests; a granted result
     * continues to the copy, and a denial ends the save with the failure toast.
     */
    private void requestAlbumPermission() {
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean value) {
                    if (value) {
                        copyImageToTmp();
                    } else {
                        isRequestingPermission = false;
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    }
                }
            });
        }
        // Same guard as the slide tip: no show when the manager is destroyed or the dialog is
        // already attached.
        if (getSupportFragmentManager().isDestroyed() || albumPermissionDialog.isAdded()) {

        } else {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermissionTips");
        }
    }

    /**
     * Copies the captured picture to tmpImg/<current millis>.jpg under the app's external files
     * directory, so each save gets its own file.
     */
    private void copyImageToTmp() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    // A null external files directory or a copy exception is caught here and
                    // returns null, which onSuccess reports as a failed save.
                    savedImagePath = getApplicationContext().getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    FileUtils.copy(FileIoUtil.getPicFile(getApplicationContext()), new File(savedImagePath));
                    return savedImagePath;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(String result) {
                // Only a non-empty path moves the chain on to building and inserting the record;
                // otherwise the in-progress flag is cleared and the failure toast shown.
                if (!StringUtils.isEmpty(result)) {
                    saveResultToDatabase();
                } else {
                    isRequestingPermission = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });
    }

    /**
     * Sets IdentifyManager's scanningState to true whenever this activity is destroyed, whichever
     * path led there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        IdentifyManager.getInstance().scanningState.setValue(true);
    }
}
