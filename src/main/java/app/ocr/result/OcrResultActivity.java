/*
 * Shows the images loaded from AlbumManager in a ViewPager2, with a horizontal strip of image
 * tools below it, and runs in one of two modes chosen by the isCrop extra. In the default mode,
 * the confirm button checks login and VIP state, saves the current bitmap as a JPEG in the cache
 * and compresses it. It then makes sure an access token is valid, posts the image as Base64 text
 * to a general OCR endpoint, and opens OcrResultActivity2 when any words come back. Crop mode is
 * started from this same activity for result with request code 9020; on confirm it cuts every
 * image to its crop frame on an IO thread and returns result 9021 with the last page index. The
 * position field is the shared state: onPageSelected keeps it in sync, and the tools, confirm,
 * result handling and returned intent all read it. EventBus registration lasts from initActivity
 * to onDestroy so an exit action can close the page.
 */
package app.ocr.result;

import app.config.ServerSetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.GeneralWordsResult;
import app.modules.identify.data.common.ImageItem;
import app.client.base.exception.OcrError;
import app.decoration.ListSpacingDecoration;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.export.wordidentify.WordExportDialog;
import ocr.ui.adapter.ToolAdapter;
import ocr.ui.adapter.ImagePagerAdapter;
import app.scanner.identify.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import callback.LoginCallback;
import callback.OcrCallback;

import callback.AdCallback;

import app.ai.AccessTokenManager;
import app.ai.IdentifyManager;
import app.ai.UserVipManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.reward.DialogConfig;

import ocr.ui.adapter.ToolConfig.ToolItem;

import app.flashlight.FileIoUtil;
import app.flashlight.KeyValueStore;
import app.flashlight.Base64Codec;
import app.flashlight.ImageCompressor;

import http.RequestParams;

import album.AlbumManager;

import app.constants.ActionEvent;

import app.annotations.BundleTag;

import sdk.core.AccountManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 拍照OCR结果展示页面
 */
public class OcrResultActivity extends BaseActivity {

    private static final String TAG = OcrResultActivity.class.getSimpleName();

    // 从日常工具页面进入
    private boolean fromDailyTool = false;


    // View
    private ImageView ivBack, ivLast, ivNext;
    /**
     * tvCount shows the "current/total" page counter, and every place that changes the page or the
     * list rewrites it.
     */
    private TextView tvTitle, tvCount, tvOperation;

    private LoadingDialog loadingDialog;

    private androidx.viewpager2.widget.ViewPager2 viewPager;
    private ImagePagerAdapter pagerAdapter;

    private RecyclerView recyclerView;
    private ToolAdapter toolAdapter;

    // 数据
    private boolean isCrop = false;
    /**
     * Filled by AlbumManager.loadImages in init and handed to the pager adapter; the delete tool
     * removes entries from it and then notifies that adapter.
     */
    private List<ImageItem> imageList;
    /**
     * Index of the page on screen. onPageSelected updates it, the crop result restores it, and
     * each tool and the confirm button act on the image at this index.
     */
    private int position;
    private WordExportDialog exportDialog;

    private AdVipCommonTipDialog vipDialog;

    /**
     * Reused across calls to buildToolItems and cleared each time, so rebuilding never duplicates
     * entries.
     */
    private List<ToolItem> toolItems;
    /**
     * toolTypes, toolNames and toolIcons are parallel arrays: index i of each describes the same
     * tool, and the type value is what toolListener switches on.
     */
    private int[] toolTypes;
    private int[] toolNames;
    private int[] toolIcons;

    /**
     * 启动方式一：非裁剪模式进入
     */
    public static void launch(Activity activity, boolean fromDailyTool) {
        // The default entry passes isCrop false and position 0, so the screen is opened with
        // startActivity and returns no result.
        launchWithParams(activity, false, 0, fromDailyTool);
    }

    /**
     * 启动方式二：可指定是否裁剪模式及初始位置
     */
    public static void launchWithParams(Activity activity, boolean isCrop,
                                        int position, boolean fromDailyTool) {
        // Crop mode must be started for result so the caller receives the 9021 result that
        // finishWithResult sets; the non-crop mode is a plain start.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OcrResultActivity.class);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("position", position);
        intent.putExtra("isFromDailyTool", fromDailyTool);
        if (isCrop) {
            activity.startActivityForResult(intent, 9020);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_ocr_identify;
    }

    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.pub_identify_ffffffff);
    }

    @Override
    public void initActivity(@Nullable @BundleTag Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version guard;
        // LAYOUT_FULLSCREEN lets the layout draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The extras must be read before init, because init picks the tools, the adapter mode and
        // the starting page from isCrop and position.
        if (getIntent() != null) {
            isCrop = getIntent().getBooleanExtra("isCrop", false);
            position = getIntent().getIntExtra("position", 0);
            fromDailyTool = getIntent().getBooleanExtra("isFromDailyTool", false);
        }

        // Order matters: listeners and init both dereference the views that findViews looks up.
        findViews();
        bindListeners();
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable
    @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the 9010/9011 result, the album list is reloaded and only the current page is
        // rebound.
        if (requestCode == 9010 && resultCode == 9011) {
            AlbumManager.getInstance().loadImages();
            if (viewPager != null && viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyItemChanged(position);
            }
        } else if (requestCode == 9020 && resultCode == 9021) {
            // 裁剪页进入
            if (null == imageList) {
                return;
            }

            // When crop mode hands back 9021, an empty list means no image is left to show, so
            // this page closes as well.
            if (0 == imageList.size()) {
                finish();
                return;
            }
            if (null != viewPager && null != viewPager.getAdapter()) {
                viewPager.getAdapter().notifyDataSetChanged();

                if (null != data) {
                    // currentPosition is the page the crop screen stopped on (sent by its
                    // finishWithResult); without data the last known position is kept.
                    position = data.getIntExtra("currentPosition", 0);
                }
                // Jumps without animation to the restored page and rewrites the counter for it.
                viewPager.setCurrentItem(position, false);
                tvCount.setText((position + 1) + "/" + imageList.size());
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initActivity so a destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void findViews() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.vp_content);
        ivLast = findViewById(R.id.iv_last);
        tvCount = findViewById(R.id.tv_count_number);
        ivNext = findViewById(R.id.iv_next);
        recyclerView = findViewById(R.id.rv_tool);
        tvOperation = findViewById(R.id.tv_operation);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(ivBack, this::onBackClick);
        QfqFunctionUtil.setClickEvent(ivLast, this::showPrevious);
        QfqFunctionUtil.setClickEvent(ivNext, this::showNext);
        QfqFunctionUtil.setClickEvent(tvOperation, this::onConfirmClick);

        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The parameter shadows the field, so the write is qualified to reach the
                // activity's position.
                OcrResultActivity.this.position = position;

                if (null != imageList) {
                    // The null check covers a page callback that arrives before imageList has been
                    // loaded.
                    tvCount.setText((position + 1) + "/" + imageList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    private void init() {
        imageList = AlbumManager.getInstance().loadImages();

        // In crop mode each item's rectangles are reset so the crop frames start fresh;
        // cropAndFinish later reads the frame and original rectangles back.
        if (isCrop && imageList != null) {
            for (ImageItem item : imageList) {
                item.resetRectF();
            }
        }

        tvTitle.setText(getResources().getString(R.string.pub_identify_word_identify));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new ListSpacingDecoration(SizeUtils.dp2px(10), 0, false));
        // toolListener is a field initializer, so it is already set when the adapter is built
        // here, and the adapter exists before buildToolItems hands it the items.
        toolAdapter = new ToolAdapter(toolListener);
        recyclerView.setAdapter(toolAdapter);
        buildToolItems();

        pagerAdapter = new ImagePagerAdapter(isCrop);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(imageList);
        // The counter starts at page one; in crop mode the setCurrentItem below triggers
        // onPageSelected, which replaces it with the real page.
        tvCount.setText("1" + "/" + imageList.size());
        tvOperation.setText(getString(isCrop ? R.string.pub_identify_sure : R.string.pub_identify_identify_word));

        if (isCrop) {
            // Only crop mode jumps to the passed position; the default mode always opens on the
            // first image.
            viewPager.setCurrentItem(position, false);
        }
    }

    private void buildToolItems() {
        if (isCrop) {
            // Crop mode offers only replace (1), rotate (3) and delete (4); the crop (2) and
            // export (5) types are left out.
            toolTypes = new int[]{1, 3, 4};
            toolNames = new int[]{
                    R.string.pub_identify_replace,
                    R.string.pub_identify_rotate,
                    R.string.pub_identify_delete
            };
            toolIcons = new int[]{
                    R.drawable.pub_identify_4_replace_icon,
                    R.drawable.pub_identify_4_rotate_icon,
                    R.drawable.pub_identify_4_delete_icon_4
            };
        } else {
            // isCrop为false时, 增开导出Word功能
            toolTypes = new int[]{1, 2, 5, 3, 4};
            // The strip shows tools in array order, so export sits between crop and rotate; names
            // and icons must follow the same index order as toolTypes.
            toolNames = new int[]{
                    R.string.pub_identify_replace,
                    R.string.pub_identify_crop,
                    R.string.pub_identify_export,
                    R.string.pub_identify_rotate,
                    R.string.pub_identify_delete
            };
            toolIcons = new int[]{
                    R.drawable.pub_identify_4_replace_icon,
                    R.drawable.pub_identify_4_crop_icon,
                    R.drawable.pub_identify_4_export_icon,
                    R.drawable.pub_identify_4_rotate_icon,
                    R.drawable.pub_identify_4_delete_icon_4
            };
        }

        if (toolItems == null) {
            toolItems = new ArrayList<>();
        }
        toolItems.clear();

        // The loop runs over toolTypes only, so toolNames and toolIcons must be at least as long
        // or indexing fails.
        for (int i = 0; i < toolTypes.length; i++) {
            ToolItem item = new ToolItem();
            item.setType(toolTypes[i]);
            item.setName(getString(toolNames[i]));
            item.setIconRes(toolIcons[i]);
            toolItems.add(item);
        }

        if (toolAdapter != null) {
            toolAdapter.setItems(toolItems);
        }
    }

    private void onBackClick() {
        // In crop mode the result is set before finish so the calling page gets 9021 and the
        // current index.
        if (isCrop) {
            finishWithResult();
        }
        finish();
    }

    private void showPrevious() {
        // Only requests the move; position itself changes when onPageSelected fires.
        if (position > 0) {
            viewPager.setCurrentItem(position - 1, true);
        }
    }

    private void showNext() {
        // Stops at the last index, size - 1, so next never moves past the end.
        if (imageList != null && position < imageList.size() - 1) {
            viewPager.setCurrentItem(position + 1, true);
        }
    }

    private void onConfirmClick() {
        // In crop mode confirm applies the crops. Otherwise a logged-in user must be VIP to
        // recognise directly, a non-VIP gets the VIP tip, and a logged-out user goes straight to
        // recognition.
        if (isCrop) {
            cropAndFinish();
        } else {
            if (AccountManager.getInstance().isLoggedIn()) {
                UserVipManager.getInstance().checkVip(isVip -> {
                    if (isVip) {
                        showLoadingDialog();
                        compressCurrentImage();
                    } else {
                        showVipTip();
                    }
                });
            } else {
                showLoadingDialog();
                compressCurrentImage();
            }
        }
    }

    private void cropAndFinish() {
        // Cropping every bitmap runs on the IO pool, and ThreadUtils delivers onSuccess back on
        // the main thread, where the activity can finish.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (imageList != null && imageList.size() > 0) {
                    for (ImageItem imageItem : imageList) {
                        // Items missing either rectangle or the bitmap are left unchanged.
                        if (imageItem.getOriginalRectF() != null && imageItem.getFrameRectF() != null && imageItem.getBitmap() != null) {
                            // The crop frame is mapped from on-screen coordinates into bitmap
                            // pixels relative to the displayed image bounds. Example: bitmap width
                            // 1000, original left 100 and width 500, frame left 200 gives 1000 *
                            // (200 - 100) / 500 = 200 px.
                            float left = (imageItem.getBitmap().getWidth() * (imageItem.getFrameRectF().left - imageItem.getOriginalRectF().left)) / imageItem.getOriginalRectF().width();
                            float top = (imageItem.getBitmap().getHeight() * (imageItem.getFrameRectF().top - imageItem.getOriginalRectF().top)) / imageItem.getOriginalRectF().height();

                            float right = (imageItem.getBitmap().getWidth() * (imageItem.getFrameRectF().right - imageItem.getOriginalRectF().left)) / imageItem.getOriginalRectF().width();
                            float bottom = (imageItem.getBitmap().getHeight() * (imageItem.getFrameRectF().bottom - imageItem.getOriginalRectF().top)) / imageItem.getOriginalRectF().height();

                            RectF newRectF = new RectF(
                                    left,
                                    top,
                                    right,
                                    bottom
                            );
                            // The float edges are truncated to int for createBitmap, which takes
                            // x, y, width and height rather than right and bottom.
                            Bitmap newBitmap = Bitmap.createBitmap(
                                    imageItem.getBitmap(),
                                    (int) newRectF.left,
                                    (int) newRectF.top,
                                    (int) newRectF.width(),
                                    (int) newRectF.height()
                            );

                            if (newBitmap != null) {
                                imageItem.setBitmap(newBitmap);
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                String ThrowMessage = "ThrowMessage--->" + t.getMessage();
            }
            @Override
            public void onSuccess(Object result) {
                // The result is set first so the caller's 9021 branch reads currentPosition when
                // this activity closes.
                finishWithResult();
                finish();
            }
        });
    }

    private void finishWithResult() {
        // 回传最后停在哪一张
        Intent passIntent = new Intent();
        // The caller's onActivityResult reads this extra in its 9021 branch to restore the page.
        passIntent.putExtra("currentPosition", position);
        setResult(9021, passIntent);
    }

    private void compressCurrentImage() {
        // Without a valid current image the loading dialog shown by the caller is dismissed here,
        // because no callback will do it.
        if (hasCurrentImage()) {
            ImageItem imageItem = imageList.get(position);
            if (imageItem == null || imageItem.getBitmap() == null) {
                return;
            }
            Bitmap bitmap = imageItem.getBitmap();

            // The same cache file name is overwritten on every recognition.
            File fileCache = new File(getCacheDir(), "pic.jpg");
            ImageUtils.save(bitmap, fileCache, Bitmap.CompressFormat.JPEG);

            // 设置压缩后文件存储位置
            String targetPath = getCacheDir().getAbsolutePath() + "/luban_cache";
            // The output directory is created before the compressor writes into it.
            FileUtils.createOrExistsDir(targetPath);
            // A compressed file continues to checkAndRecognize; a compression error ends the flow
            // with a toast.
            ImageCompressor.compressImage(OcrResultActivity.this, fileCache, targetPath, new ImageCompressor.ResultCallback() {
                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        checkAndRecognize(file);
                    }
                }

                @Override
                public void error(Throwable error) {
                    dismissLoading();
                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                }
            }, null);
        } else {
            dismissLoading();
        }
    }

    private boolean hasCurrentImage() {
        // True only when position is a valid index of a non-empty list; every tool and the export
        // dialog check this before indexing.
        return imageList != null && imageList.size() > 0 && position >= 0 && position < imageList.size();
    }

    private void checkAndRecognize(File srcFile) {
        // A token of kind 1 is refreshed first when expired, and recognition runs only after a
        // successful refresh; a failed refresh just closes the loading dialog.
        if (AccessTokenManager.getInstance().isTokenExpired(1)) {
            AccessTokenManager.getInstance().requestToken(1, new LoginCallback() {
                @Override
                public void success() {
                    recognizeFile(srcFile);
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            recognizeFile(srcFile);
        }
    }

    private void recognizeFile(File srcFile) {
        RequestParams eprams = new RequestParams();
        IdentifyManager.getInstance().clearGuideFlag(2);
        try {
            // The file is read, Base64-encoded and then URL-encoded, because the body is
            // form-style "image=..." and raw Base64 characters such as +, / and = would otherwise
            // be misread.
            byte[] file_content = FileIoUtil.readFileToBytes(srcFile.getAbsolutePath());
            String imgStr = Base64Codec.encode(file_content);
            imgStr = URLEncoder.encode(imgStr, "UTF-8");
            String param = "image=" + imgStr;

            // detect_direction=true is appended to the same form body; the callback closes the
            // loading dialog on both outcomes.
            IdentifyManager.getInstance().recognizeByUrl(ServerSetting.host("https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic"), param + "&detect_direction=true", eprams, new OcrCallback<GeneralWordsResult>() {
                @Override
                public void onError(OcrError error) {
                    dismissLoading();
                    // A server error shows its code and message; a null error falls back to a
                    // generic failure text.
                    if (error != null) {
                        ToastUtils.showShort("errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg());
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_request_fail));
                    }
                }

                @Override
                public void onSuccess(GeneralWordsResult result) {
                    dismissLoading();
                    if (null != result) {

                        // Only a result with at least one word opens the next page. The result
                        // travels through KeyValueStore under "IDENTIFY_WORD_DATA" rather than in
                        // the intent, and only the file path is passed as an extra.
                        if (result.getWords_result_num() > 0) {
                            reportShowResult();
                            KeyValueStore.getInstance().put("IDENTIFY_WORD_DATA", result);
                            Intent intent = new Intent(OcrResultActivity.this, OcrResultActivity2.class);
                            // OcrResultActivity2 显示保存入口标识：非从日常工具页面进入；从日常工具页面进入时，不显示保存入口
                            intent.putExtra("showSaveFunction", !fromDailyTool);
                            intent.putExtra("picFilePath", srcFile.getAbsolutePath());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.pub_identify_failed_to_identify_any_text));
                        }
                     }
                }
            });
        } catch (Exception e) {
            // Failures while reading or encoding the file are only printed.
            e.printStackTrace();
        }
    }

    private void reportShowResult() {
        // The statistics event is sent only when a function name exists for kind 2.
        String functionName = IdentifyManager.getInstance().getFunctionName(this, 2);
        if (!StringUtils.isEmpty(functionName)) {
            QfqStatistics.create("scan_use_function")
                    .params("use_function_category", functionName)
                    .params("use_function_desc", "showResult")
                    .send();
        }
    }

    private void showVipTip() {
        // The dialog instance is reused, but its listener is set again on every call.
        if (vipDialog == null) {
            vipDialog = new AdVipCommonTipDialog();
        }
        vipDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onConfirm() {
                // Confirm opens the reward ad; the ad callback's onResponse then starts
                // recognition.
                showRewardVideoAd();
            }

            @Override
            public void onResult(boolean isVip) {
                // When the dialog reports VIP status, recognition starts the same way as for a VIP
                // user.
                if (isVip) {
                    showLoadingDialog();
                    compressCurrentImage();
                }
            }

            @Override
            public void close() {
                showWordCancelAd();
            }
        });
        // Skips showing when the fragment manager is destroyed or the dialog is already added, so
        // the same fragment is never added twice.
        if (!getSupportFragmentManager().isDestroyed() && !vipDialog.isAdded()) {
            vipDialog.showAd(getSupportFragmentManager(), 2);
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // Created lazily and reused; its message is the processing text.
            loadingDialog = new LoadingDialog(getResources().getString(R.string.pub_identify_processing));
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!loadingDialog.isAdded()) {
                try {
                    // show can throw IllegalStateException once the activity state is saved, so
                    // the call is wrapped.
                    loadingDialog.show(getSupportFragmentManager(), "loading");
                } catch (Exception e) {
                    e.printStackTrace();
                    String loadingMessage = "loadingMessage--->" + e.getMessage();
                }
            }
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showRewardVideoAd() {
        IdentifyManager.getInstance().showAdDialog(2, OcrResultActivity.this, new AdCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean success, String message) {
                showLoadingDialog();
                compressCurrentImage();
            }

            @Override
            public void onVideoShow(String posId) {
                ToastUtils.showShort(getResources().getString(R.string.pub_identify_watch_video_unlock_function_2));
            }
        });
    }

    private void showWordCancelAd() {
        // The cancel interstitial is loaded only when an ad platform is available.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig configCancel = new DialogConfig(this, "wordcancel_interaction");

            AccountManager.getAdPlatform().loadInterstitialAd(configCancel, new AdCallback.ActionCallback() {
                @Override
                public void onResponse(boolean success, String codeId) {
                }
            });
        }
    }

    private ToolAdapter.OnToolClickListener toolListener = new ToolAdapter.OnToolClickListener() {
        @Override
        public void onToolClick(int type) {
            switch (type) {
                case 1:
                    // 进入拍摄页进行替换
                    OcrCaptureActivity.startForReplace(OcrResultActivity.this, position);
                    break;
                case 2:
                    // 进入裁剪页
                    launchWithParams(OcrResultActivity.this, true, position, false);
                    break;
                case 5:
                    // 导出word
                    exportWord();
                    break;
                case 3:
                    if (hasCurrentImage()) {
                        ImageItem imageItem = imageList.get(position);

                        Bitmap currentBitmap = imageItem.getBitmap();
                        if (null == currentBitmap) {
                            return;
                        }

                        // Rotates 90 degrees around the centre; width and height swap, so
                        // resetRectF clears rectangles that no longer fit.
                        Bitmap rotateBitmap = ImageUtils.rotate(
                                currentBitmap,
                                90,
                                currentBitmap.getWidth() / 2F,
                                currentBitmap.getHeight() / 2F
                        );

                        imageItem.setBitmap(rotateBitmap);
                        imageItem.resetRectF();

                        // The payload lets the adapter rebind only the changed page rather than
                        // the whole list.
                        viewPager.getAdapter().notifyItemChanged(position, "更新图片");
                    }
                    break;
                case 4:
                    if (hasCurrentImage()) {
                        // Removes the image, tells the adapter, then rereads the pager's current
                        // item. The counter is rewritten only while that index is still inside the
                        // shortened list.
                        imageList.remove(position);
                        viewPager.getAdapter().notifyItemRemoved(position);
                        int currentPosition = viewPager.getCurrentItem();
                        viewPager.setCurrentItem(currentPosition, true);
                        if (currentPosition == imageList.size()) {

                        } else {
                            tvCount.setText((currentPosition + 1) + "/" + imageList.size());
                        }

                        // Deleting the last image closes the page; crop mode sets its result first
                        // so the caller sees the empty list.
                        if (imageList.size() == 0) {
                            if (isCrop) {
                                finishWithResult();
                            }

                            finish();
                            return;
                        }
                    }
                    break;
            }
        }
    };

    private void exportWord() {
        if (exportDialog == null) {
            exportDialog = new WordExportDialog();
        }
        if (!getSupportFragmentManager().isDestroyed()) {
            if (!exportDialog.isAdded()) {
                // Export opens the dialog with the current bitmap only when there is a valid
                // current image, and never while the dialog is already added.
                if (hasCurrentImage()) {
                    ImageItem imageItem = imageList.get(position);

                    Bitmap bitmap = imageItem.getBitmap();
                    exportDialog.showExport(getSupportFragmentManager(),
                            "ocrExport", bitmap, false, null);
                }
            }
        }
    }

    // 绑定EventBus的消息接收单元
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(ActionEvent actionEvent) {
        // Events without an action name are ignored.
        if (actionEvent == null || StringUtils.isEmpty(actionEvent.actionName)) {
            return;
        }

        // 处理不同的Action动作
        switch (actionEvent.actionName) {
            // An OCR_RESULT_PAGE_EXIT event posted on the bus closes this page on the main thread.
            case "OCR_RESULT_PAGE_EXIT":
                // 收到退出消息，关闭自身
                finish();
                break;
            default:
                break;
        }
    }
}
