/*
 * Shows the text from a word-recognition result, stored in KeyValueStore under
 * "IDENTIFY_WORD_DATA", below the captured photo in a collapsing header. initView requires the
 * stored object to be a GeneralWordsResult. bindViews then sizes the header, bindListeners wires
 * the buttons and the app bar, and init loads the photo and passes the joined text to
 * WordResultFragment. Copy-and-save copies the text and then runs a save chain: a permission
 * check, a background copy of the photo into tmpImg, and a background history insert. The saving
 * and saved flags keep that chain from running twice.
 */
package com.app.identify.ui.identify.word;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.base.BaseActivity;
import app.model.recognition.GeneralWordsResult;
import app.modules.identify.ui.widget.AppBarStateChangeListener;
import app.identify.dialog.IdentifyResultActivity;
import app.identify.dialog.SaveSuccessActivity;
import app.permission.dialog.StoragePermissionDialog;
import app.identify.fragment.WordResultFragment;
import com.app.identify.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Timer;
import java.util.TimerTask;

import app.util.BooleanCallback;

import app.ai.IdentifyManager;
import app.ai.HistoryManager;

import app.annotations.BundleTag;

import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;

import app.entity.SceneBean;

import vch.qqf.common.utils.QfqFunctionUtil;

public class WordResultActivity extends BaseActivity {

    private ImageView backView;
    private TextView copySaveView;
    private TextView continuePhotoView;
    private TextView screenStatusView;
    private ImageView scanStatusView;
    private FrameLayout container;
    private ImageView contentView;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;

    private GeneralWordsResult wordResult;
    private String resultText;
    private boolean fromWidget;

    /**
     * Holds only EXPANDED or COLLAPSED, because the offset listener ignores other states.
     * toggleAppBar uses it to choose the opposite state.
     */
    private AppBarStateChangeListener.State appBarState = AppBarStateChangeListener.State.EXPANDED;

    private StoragePermissionDialog albumPermissionDialog;

    private WordResultFragment wordResultFragment;

    /**
     * True from onSaveClick until the chain ends: a permission refusal, a failed copy or the
     * insert result clears it.
     */
    private boolean saving = false;
    /**
     * Set only after a successful insert. Once it is set, later save requests only show the
     * "saved" toast.
     */
    private boolean saved = false;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Set by copyImageToTmp before the copy runs. doSaveRecord stores it as the record's note.
     */
    private String tmpImagePath;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_identify_word_result;
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // The result must be put into the store before this screen starts; null or any other type
        // closes the screen before any view is touched.
        Object obj = KeyValueStore.getInstance().get("IDENTIFY_WORD_DATA");
        if (!(obj instanceof GeneralWordsResult)) {
            finish();
            return;
        }
        if (getIntent() != null) {
            fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        }

        // From API 23 the layout extends under the status bar with dark icons. bindViews then
        // pushes the back button down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        wordResult = (GeneralWordsResult) obj;
        bindViews();
        bindListeners();
        init();
    }

    private void bindViews() {
        backView = findViewById(R.id.iv_back);
        contentView = findViewById(R.id.iv_content);
        copySaveView = findViewById(R.id.tv_copy_save);
        continuePhotoView = findViewById(R.id.tv_continue_photo);
        screenStatusView = findViewById(R.id.tv_screen_status);
        scanStatusView = findViewById(R.id.iv_scan_status);
        appBarLayout = findViewById(R.id.app_bar_layout);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout);
        container = findViewById(R.id.fl_container);

        int statusBarHeight = BarUtils.getStatusBarHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        // For example, a 72px status bar plus 4dp, which is 12px at 3x density, gives an 84px top
        // margin.
        layoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(4);
        backView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // The header height keeps a 132:376 ratio to the screen width: a 1080px-wide screen gives
        // 1080 × 132 / 376 ≈ 379.1, truncated to 379px.
        contentLayoutParams.height = (int) ((ScreenUtils.getScreenWidth() * 132f / 376f));
        contentView.setLayoutParams(contentLayoutParams);
        // Sets the collapsing toolbar's minimum height to the status bar height.
        collapsingToolbar.setMinimumHeight(BarUtils.getStatusBarHeight());
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backView, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(copySaveView, () -> onCopySaveClick());
        QfqFunctionUtil.setClickEvent(continuePhotoView, () -> onContinuePhotoClick());
        QfqFunctionUtil.setClickEvent(scanStatusView, () -> toggleAppBar());
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // States reported between the two ends are ignored. The label and icon therefore
                // always match the last fully expanded or collapsed state.
                if (state == State.EXPANDED || state == State.COLLAPSED) {
                    appBarState = state;
                    if (appBarState == State.EXPANDED) {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_full_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_full_screen_icon);
                    } else {
                        screenStatusView.setText(getResources().getString(R.string.pub_identify_half_screen));
                        scanStatusView.setImageResource(R.drawable.pub_identify_4_close_icon_2);
                    }
                }
            }

            @Override
            public void onOffsetUpdated(AppBarLayout appBarLayout, int offset) {
            }
        });
        QfqFunctionUtil.setClickEvent(contentView, () -> openImagePreview());
    }

    private void init() {
        // If the file is missing or cannot be decoded, the header stays empty and the recognized
        // text is still shown.
        File file = FileIoUtil.getPicFile(getApplicationContext());
        if (file.exists()) {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(new FileInputStream(file)));
                if (bitmap != null) {
                    contentView.setImageBitmap(bitmap);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Each line gets a trailing newline: lines "A" and "B" give "A\nB\n". With a null or empty
        // list, resultText stays null and the fragment is created with null.
        if (wordResult != null && wordResult.getWords_result() != null
        && wordResult.getWords_result().size() > 0) {
            StringBuilder tempText = new StringBuilder();
            for (GeneralWordsResult.WordItem wordItem : wordResult.getWords_result()) {
                tempText.append(wordItem.getWords() + "\n");
            }
            resultText = tempText.toString();
        }

        // The fragment is created once per activity instance and added to fl_container.
        if (wordResultFragment == null) {
            wordResultFragment = WordResultFragment.newInstance(resultText);
        }

        FragmentUtils.add(getSupportFragmentManager(),
                wordResultFragment, container.getId());
    }

    private void onBackClick() {
        // Back shares its behaviour with "continue photo": both reopen the identify page with
        // argument 2 and close this screen.
        openIdentifyAndFinish();
    }


    /**
     * 复制并保存
     */
    private void onCopySaveClick() {
        // The copy happens first and does not affect the save. With empty text the copy and its
        // toast are skipped, but the save still starts.
        copyText();
        onSaveClick();
    }

    /**
     * 继续拍摄
     */
    private void onContinuePhotoClick() {
        openIdentifyAndFinish();
    }

    private void openIdentifyAndFinish() {
        IdentifyManager.getInstance().openIdentifyPage(this, 2);
        finish();
    }

    /**
     * 切换全屏
     */
    private void toggleAppBar() {
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            appBarLayout.setExpanded(false);
        } else {
            appBarLayout.setExpanded(true);
        }
    }

    /**
     * 打开图片预览
     */
    private void openImagePreview() {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("filePath", FileIoUtil.getPicFile(this).getAbsolutePath());
        startActivity(intent);
    }

    /**
     * 保存
     */
    private void onSaveClick() {
        // saved is checked before saving, so a finished save gives feedback, while a save still in
        // progress silently ignores repeated taps.
        if (saved) {
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_saved));
            return;
        }

        if (saving) {
            return;
        }

        // Set before the permission check so that taps during the dialog or the background work
        // are ignored.
        saving = true;
        checkStoragePermission();
    }


    /**
     * 复制文本
     */
    private void copyText() {
        if (!StringUtils.isEmpty(resultText)) {
            ClipboardUtils.copyText(resultText);
            ToastUtils.showShort(getResources().getString(R.string.pub_identify_copy_success));
        }
    }

    /**
     * 权限
     */
    private void checkStoragePermission() {
        String[] permissions;
        // From API 33 only READ_MEDIA_IMAGES is checked. Older versions check the library's
        // storage permission group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
        }
        if (null != permissions && permissions.length > 0) {
            // Already granted goes straight to the copy. Otherwise the dialog decides whether the
            // chain goes on.
            if (PermissionUtils.isGranted(permissions)) {
                copyImageToTmp();
            } else {
                showAlbumPermissionDialog();;
            }
        }
    }

    private void showAlbumPermissionDialog() {
        // The dialog and its callback are built once and reused. A grant continues with the copy;
        // a refusal shows the failure toast and clears saving so the user can try again.
        if (albumPermissionDialog == null) {
            albumPermissionDialog = new StoragePermissionDialog();
            albumPermissionDialog.setPermissionCallback(new BooleanCallback() {
                @Override
                public void onResult(boolean identify) {
                    if (identify) {
                        copyImageToTmp();
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                        saving = false;
                    }
                }
            });
        }
        // The dialog is shown only while the fragment manager is alive and the dialog is not
        // already added, so a repeated request cannot add it a second time.
        if (!getSupportFragmentManager().isDestroyed() && !albumPermissionDialog.isAdded()) {
            albumPermissionDialog.show(getSupportFragmentManager(), "albumPermission");
        }
    }

    /**
     * 拷贝图片
     */
    private void copyImageToTmp() {
        // The copy runs on an IO thread, and onSuccess handles its result on the main thread. The
        // file name uses the current milliseconds, giving <external files
        // dir>/tmpImg/<millis>.jpg.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                try {
                    tmpImagePath = getApplicationContext()
                            .getExternalFilesDir(null).getAbsolutePath() + "/tmpImg/" + System.currentTimeMillis() + ".jpg";
                    FileUtils.copy(FileIoUtil.getPicFile(getApplicationContext()), new File(tmpImagePath));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
                return tmpImagePath;
            }

            @Override
            public void onSuccess(String result) {
                // Only a non-empty path goes on to building and inserting the record.
                if (!StringUtils.isEmpty(result)) {
                    doSaveRecord();
                } else {
                    saving = false;
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            }
        });

    }

    /**
     * 保存到数据库
     */
    private void doSaveRecord() {
        // The record's name is today's date as yyyy-MM-dd, its note is the copied image path, and
        // its type is 2. The summary prepends "" to resultText, so a null text is stored as the
        // string "null". A null wordResult passes a null record, which the insert reports as
        // failure.
        SceneBean record = null;
        if (wordResult != null) {
            record = new SceneBean();
            record.setName(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
            record.setNote(tmpImagePath);
            record.setType(2);
            record.setSummary("" + resultText);
        }
        insertRecord(record);
    }

    private void insertRecord(SceneBean record) {

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                try {
                    // A null record or an unavailable DAO returns false, just as an exception
                    // does, so each failure reaches the same failure toast.
                    if (record == null || HistoryManager.getInstance().getHistoryDaoSafe() == null) {
                        return false;
                    }

                    // insertOrReplace lets a record with an existing key overwrite the stored one.
                    HistoryManager.getInstance().getHistoryDaoSafe().insertOrReplace(record);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Only success sets saved and opens the success page. saving is cleared in both
                // branches, so a failed insert can be retried.
                if (result) {
                    saved = true;
                    openSaveSuccessPage();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
                saving = false;
            }
        });
    }

    private void openSaveSuccessPage() {
        Intent intent = new Intent(this, SaveSuccessActivity.class);
        startActivity(intent);
    }

    private void openIdentifyResult(int type) {
        Intent intent = new Intent(this, IdentifyResultActivity.class);
        intent.putExtra("SAVE_OR_COPY_KEY", type);
        intent.putExtra("IDENTIFY_TYPE", 2);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100, result 102 copies the text and 101 starts the save; other result codes
        // do nothing.
        if (requestCode == 100) {
            if (resultCode == 102) {
                copyText();
            } else if (resultCode == 101) {
                onSaveClick();
            }
        } else if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    copyImageToTmp();
                } else {
                    saving = false;
                }
            } else {
                if (PermissionUtils.isGranted(PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
                    copyImageToTmp();
                } else {
                    saving = false;
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving this screen always sets IdentifyManager's scanningState to true, before the
        // timer and task are cancelled and cleared if present.
        IdentifyManager.getInstance().scanningState.setValue(true);
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            // An exception while cancelling is printed and swallowed, so it cannot stop onDestroy.
            e.printStackTrace();
        }
    }
}
