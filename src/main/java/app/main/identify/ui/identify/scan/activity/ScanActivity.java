/*
 * Runs a camera scan page that turns a shutter press or an album pick into a compressed image,
 * then into a recognition result and a reward flow. compressImage stores the compressed file in
 * imageFile and opens the search loading dialog. Closing that dialog opens the chest dialog, and
 * closing the chest dialog loads a fullscreen video ad. The ad response checks the access token
 * and runs recognizeImage, whose result goes through handleScanResult to the rare or common
 * dialog. Accepting a rare item requests an award, or first opens the bind dialog. MMKV keeps
 * first-run flags and popup counters across launches, and onDestroy releases the timer and
 * animators.
 */
package app.main.identify.ui.identify.scan.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.main.identify.R;
import app.client.base.exception.OcrError;
import app.client.base.model.coin.CoinResult;
import app.model.recognition.RecognitionResponse;
import app.model.recognition.KeywordData;
import app.ui.dialog.loading.LoadingDialog;
import app.identify.dialog3.BindAlipayDialog;
import app.identify.dialog3.RareTipDialog;
import app.identify.dialog3.GetAwardDialog;
import app.identify.dialog3.ItemInfoDialog;
import app.identify.dialog3.RareBoxDialog;
import app.identify.dialog3.RareItemDialog;
import app.identify.dialog3.SearchLoadingDialog;
import app.camera.overlay.CameraView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.feed.ApiUrls;
import app.feed.MenuRepository;

import callback.DismissCallback;
import callback.LoginCallback;
import callback.OcrCallback;

import callback.AdCallback;

import app.ai.AccessTokenManager;
import app.ai.FunctionConfig;
import app.ai.HistoryManager;
import app.ai.IdentifyManager;
import app.ai.ImagePickerHelper;

import app.flashlight.FileIoUtil;
import app.flashlight.ImageCompressor;

import app.reward.DialogConfig;

import params.IdentifyParams;

import sdk.core.AccountManager;
import sdk.core.ApiCallback;

import app.entity.RareBean;

import app.util5.AppConfig;

import camera.CameraCallbacks;

import app.annotations.BundleTag;

import app.util3.RequestBuilder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

import sdk.wechat.login.SdkManager;
import app.home2.AppContextHolder;

/**
 * 扫一扫找稀有物品页面：拍照或从相册选图，压缩识别后展示结果弹窗
 */
public class ScanActivity extends BaseActivity {
    private static final String TAG = ScanActivity.class.getSimpleName();

    /**
     * Takes the photo and owns the preview. onResume and showResult start the preview, and onStop
     * stops it.
     */
    private CameraView cameraView;
    private ConstraintLayout parentLayout;
    private ImageView closeView;
    private TextView tipView;
    private LinearLayout scanLayout;
    private LinearLayout albumLayout;
    /**
     * The fade currently driving tipView. Each timer tick replaces it, and cancelTipAnimation
     * clears it.
     */
    private ObjectAnimator tipAnimator;
    /**
     * Built once and restarted through the handler after each end. Setting it to null in
     * cancelScanAnimation makes any restart still pending do nothing.
     */
    private ObjectAnimator scaleAnimator;

    /**
     * The compressed image that recognizeImage reads. A successful compression sets it, and a
     * compression error resets it to null, so recognition then shows its toast instead of sending
     * an older image.
     */
    private File imageFile;

    private SearchLoadingDialog searchLoadingDialog;
    //宝箱弹窗
    private RareBoxDialog chestDialog;
    //有稀有物品弹窗
    private RareItemDialog rareItemDialog;
    //无稀有物品
    private ItemInfoDialog commonItemDialog;
    //领取成功弹窗
    private GetAwardDialog awardDialog;
    //第一次扫描到稀有物品提示
    private RareTipDialog rareTipDialog;

    private BindAlipayDialog bindAlipayDialog;
    private LoadingDialog loadingDialog;
    private File photoFile;
    /**
     * A non-null value means the tip timer is already scheduled. startRefreshTimer uses this as
     * its guard.
     */
    private Timer timer;
    private TimerTask refreshTask;
    /**
     * A copy of parentLayout's constraints. Each fade writes its final alpha here and reapplies
     * the whole set.
     */
    private ConstraintSet constraintSet;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_take_picture_identify;
    }

    public int getDefaultStyle() {
        return 0;
    }

    @Override
    public void onCreateContent(@Nullable @BundleTag Bundle savedInstanceState) {
        // Views must be bound first, because bindClicks and init dereference cameraView,
        // scanLayout and tipView.
        initViews();
        bindClicks();
        init();
    }

    private void initViews() {
        cameraView = findViewById(R.id.camera_view);
        parentLayout = findViewById(R.id.cl_parent);
        closeView = findViewById(R.id.iv_close);
        tipView = findViewById(R.id.tv_tip);
        scanLayout = findViewById(R.id.ll_scan);
        albumLayout = findViewById(R.id.ll_album);
        constraintSet = new ConstraintSet();//Constraints布局管理类
        // Cloning needs parentLayout to be bound already. Later applyTo calls push this whole copy
        // back onto the layout.
        constraintSet.clone(parentLayout);//复制一份当前约束布局
    }

    private void init() {
        photoFile = FileIoUtil.getPicFile(this);
        // The tip dialog is shown before the timer and pulse start. All three run without waiting
        // for one another.
        showRareTipDialog();//首次进入时的提示弹窗
        startRefreshTimer();//开始定时器 每5s切换提示文字的显隐
        startScanAnimation();

    }

    /**
     * 首次进入时展示扫描提示弹窗
     */
    private void showRareTipDialog() {
        // decodeBool without a default gives false for an absent key, so only the first launch
        // passes this check.
        boolean isShown = MMKV.defaultMMKV().decodeBool("isShowRareTip");
        if (!isShown) {
            if (rareTipDialog == null) {
                rareTipDialog = new RareTipDialog();
            }
            // The isAdded check keeps one fragment instance from being shown twice. The
            // isDestroyed check avoids a show after teardown.
            if (!rareTipDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "guidepgPopup").send();
                rareTipDialog.show(getSupportFragmentManager(), "rareScanTip");
            }
            // The flag is written even when the show was skipped, so the tip is tried at most once
            // per stored state.
            MMKV.defaultMMKV().encode("isShowRareTip", true);
        }
    }

    /**
     * Posting to scanLayout defers the pulse until layout has run, so runScanPulse reads real
     * measured sizes for its pivot.
     */
    private void startScanAnimation() {
        // 开始扫描动画
        scanLayout.post(this::runScanPulse);
    }

    private void startRefreshTimer() {
        // A second call returns early, so the fade task is never scheduled twice.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so view access is moved to the UI
                // thread. Any alpha other than exactly 1 counts as hidden and fades in. For
                // example, alpha 0 gives fadeIn true, and alpha 1 gives a fade out.
                ThreadUtils.runOnUiThread(() -> animateTipText(tipView.getAlpha() != 1));
            }
        };
        // The first tick comes after 5000 ms, then one every 5000 ms. Each tick flips the tip's
        // visibility with a 500 ms fade.
        timer.scheduleAtFixedRate(refreshTask, 5000, 5000);
    }

    private void animateTipText(boolean fadeIn) {
        // Stops any running fade first, so two animators never drive tipView's alpha at the same
        // time.
        cancelTipAnimation();
        tipAnimator = ObjectAnimator.ofFloat(tipView, "alpha", fadeIn ? new float[]{0.0f, 1.0f} : new float[]{1.0f, 0.0f});
        tipAnimator.setDuration(500);
        tipAnimator.setInterpolator(new LinearInterpolator());
        tipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (constraintSet != null) {
                    // Writing the end alpha into constraintSet keeps applyTo from restoring the
                    // alpha captured when the set was cloned.
                    constraintSet.setAlpha(tipView.getId(), fadeIn ? 1.0f : 0.0f);
                    constraintSet.applyTo(parentLayout);
                }
            }
        });
        tipAnimator.start();
    }

    private void cancelTipAnimation() {
        if (tipAnimator != null) {
            // Pausing, cancelling and removing listeners leave no callback on the old animator.
            // The null lets the next call build a new one.
            tipAnimator.pause();
            tipAnimator.cancel();
            tipAnimator.removeAllListeners();
            tipAnimator = null;
        }
    }

    private void bindClicks() {
        // The picture callback is registered before the click handlers, so takePicture always has
        // a receiver.
        setTakePictureCallback();

        QfqFunctionUtil.setClickEvent(closeView, () -> onCloseClick());
        QfqFunctionUtil.setClickEvent(albumLayout, () -> onAlbumClick());
        QfqFunctionUtil.setClickEvent(scanLayout, () -> onScanClick());

    }

    private void setTakePictureCallback() {
        if (cameraView != null) {
            cameraView.setTakePictureCallBack(new CameraCallbacks.PictureCallback() {
                @Override
                public void onPictureTaken(Bitmap bitmap, int librayType) {
                    // The image is compressed only when the bitmap is non-null and the JPEG save
                    // returns true. Otherwise nothing happens and no loading dialog appears.
                    if (bitmap != null) {
                        File file = FileIoUtil.getPicFile(ScanActivity.this);
                        if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)) {
                            compressImage(FileIoUtil.getPicFile(ScanActivity.this));
                        }
                    }
                }
            });
        }
    }

    private void runScanPulse() {
        // The pivot is the bottom centre, so scaleY squeezes the button toward its bottom edge.
        scanLayout.setPivotX(scanLayout.getMeasuredWidth() / 2.0f);
        scanLayout.setPivotY(scanLayout.getMeasuredHeight()); // 底部中心
        if (scaleAnimator == null) {
            // Keyframes 1 → 0.9 → 1 over 800 ms. With repeatCount 1 that makes two dips, 1600 ms
            // in all, then a 470 ms pause before the next cycle.
            scaleAnimator = ObjectAnimator.ofFloat(scanLayout, "scaleY", 1.0f, 0.9f, 1.0f);
        }
        scaleAnimator.setDuration(800);
        scaleAnimator.setRepeatCount(1); // 缩放重复一次
        // This listener is added once, since runScanPulse runs once per post. Every later cycle
        // reuses the same animator and listener.
        scaleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后，延迟470毫秒再次启动
                if (handler == null) {
                    // A Handler made without a looper binds to the current thread's looper, which
                    // is the UI thread inside onAnimationEnd.
                    handler = new Handler();
                }
                handler.postDelayed(() -> {
                    // cancelScanAnimation sets the field to null, so a restart that was still
                    // pending becomes a no-op.
                    if (scaleAnimator != null) {
                        scaleAnimator.start();
                    }
                }, 470);
            }
        });
        scaleAnimator.start();
    }

    private void cancelScanAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.pause();
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
            scaleAnimator = null;
        }
    }

    /**
     * 点击关闭按钮
     */
    private void onCloseClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "closeBtn").send();
        // Closing the page also runs onDestroy, which stops the timer and the animations.
        finish();
    }

    /**
     * 点击相册按钮
     */
    private void onAlbumClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "albumBtn").send();
        // The outcome comes back through onActivityResult. Request code 3000 is checked for the
        // permission step, and 4000 carries the picked image.
        ImagePickerHelper.getInstance().requestStoragePermission(ScanActivity.this, null);
    }

    /**
     * 点击扫一扫按钮
     */
    private void onScanClick() {
        QfqStatistics.create("scanGetredpaper_function").params("scanGetredpaper_function_desc", "scanBtn").send();
        // With a null cameraView the click only records the statistic.
        if (cameraView != null) {
            // After takePicture, the picture callback saves the bitmap and compresses it. The
            // search loading dialog is shown once compression succeeds.
            cameraView.takePicture();
        }
    }

    private void showSearchLoading() {
        // Built once. Its close callback is what moves the flow to the chest dialog, so the flow
        // goes on only when this dialog closes.
        if (searchLoadingDialog == null) {
            searchLoadingDialog = new SearchLoadingDialog();
            searchLoadingDialog.setCallback(new DismissCallback() {
                @Override
                public void close() {
                    showChestDialog();
                }
            });
        }
        if (!searchLoadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            searchLoadingDialog.show(getSupportFragmentManager(), "searchLoading");
        }
    }

    private void showChestDialog() {
        if (chestDialog == null) {
            chestDialog = new RareBoxDialog();
            chestDialog.setBox(new DismissCallback() {
                @Override
                public void close() {
                    showFullscreenAd();
                }
            });
        }
        if (!chestDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "chestPopup").send();
            // decodeInt gives 0 for an absent key, so shows 1 to 5 are reported and stored. For
            // example, a stored 4 sends 5 and stores 5. At 5 the check fails, nothing more is
            // sent, and the dialog still shows.
            int count = MMKV.defaultMMKV().decodeInt("boxShowCount");
            if (count <= 4) {
                count++;
                QfqStatistics.create("scanGetredpaper_function").params("chestpopupShow_type", count).send();
                MMKV.defaultMMKV().encode("boxShowCount", count);
            }
            chestDialog.show(getSupportFragmentManager(), "rareBox");
        }
    }

    private void showFullscreenAd() {
        // If getAdPlatform returns null, nothing further runs after the chest closes.
        if (AccountManager.getAdPlatform() != null) {
            DialogConfig config = new DialogConfig(this);
            config.setTitle("openbox_fullscreen");
            AccountManager.getAdPlatform().loadFullscreenVideo(config, new AdCallback.ResponseCallback() {
                @Override
                public void onResponse(boolean success, String msg) {
                    // The success flag and message are not read, so recognition follows every ad
                    // response.
                    showLoadingDialog();
                    checkAdThenScan();
                }
            });
        }

    }

    /**
     * 检查令牌后再识别
     */
    private void checkAdThenScan() {
        AccessTokenManager accessTokenManager = AccessTokenManager.getInstance();
        // An expired token is renewed first. On a renewal error the loading dialog closes and no
        // recognition runs.
        if (accessTokenManager.isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestToken(2, new LoginCallback() {
                @Override
                public void success() {
                    recognizeImage();
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            recognizeImage();//拍照识别
        }
    }

    /**
     * 识别压缩后的图片
     */
    private void recognizeImage() {
        // imageFile is null after a failed compression. The toast asks for a new scan, and the
        // loading dialog is closed.
        if (imageFile == null) {
            ToastUtils.showShort("\u626b\u63cf\u5931\u8d25\uff0c\u538b\u7f29\u56fe\u7247\u4e0d\u5b58\u5728,\u8bf7\u91cd\u65b0\u626b\u4e00\u626b");
            dismissLoading();
            return;
        }
        try {
            // 调用物体识别接口
            IdentifyParams scanParams = new IdentifyParams();
            // Both callbacks close the loading dialog before doing anything else.
            IdentifyManager.getInstance().identifyImage(13, imageFile.getAbsolutePath(), scanParams, new OcrCallback<RecognitionResponse>() {
                @Override
                public void onSuccess(RecognitionResponse result) {

                    dismissLoading();
                    if (result != null) {
                        if (imageFile != null) {
                            // The response carries the local path of the compressed image it came
                            // from.
                            result.setOriginFilePath(imageFile.getAbsolutePath());
                        }
                        String log = "result--->" + result.toString();
                    }

                    // The default true makes the first scan ever count as the first opening.
                    // Clearing the flag before handling means only one result ever takes the
                    // forced rare branch.
                    boolean isFirstOpenBox = MMKV.defaultMMKV().decodeBool("FIRST_SCAN_RARE_THING", true);
                    if (isFirstOpenBox) {
                        MMKV.defaultMMKV().encode("FIRST_SCAN_RARE_THING", false);
                    }
                    handleScanResult(isFirstOpenBox, result);
                }

                @Override
                public void onError(OcrError error) {
                    dismissLoading();
                    // With an error object the toast shows its code and message. Otherwise it
                    // shows a fixed text.
                    if (error != null) {
                        String log = "errorCode:" + error.getError_code() + ",errorMessage:" + error.getError_msg();
                        ToastUtils.showShort(log);
                    } else {
                        String log = "\u8bc6\u522b\u5931\u8d25";
                        ToastUtils.showShort(log);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理识别结果
     */
    private void handleScanResult(boolean isFirstOpenBox, RecognitionResponse result) {
        // The branches are tested in order. A first opening is forced rare, an enough-today count
        // is forced common, two continuous rare records force rare, and anything else is judged by
        // score. A null response still takes the first three branches, just without an index.
        boolean isRareThing = false;
        if (isFirstOpenBox) {
            // The index is drawn between the rare limit and 1. For example, a limit of 0.6 gives
            // values from 0.60 to 1.00.
            double curious = randomRound(FunctionConfig.getInstance().getRareGoodsLimit(), 1);
            if (result != null) {
                result.setCuriousIndex(curious);
            }
            isRareThing = true;
        } else if (HistoryManager.getInstance().isTodayCountEnough()) {
            // The index is drawn between 0 and the limit, and isRareThing stays false.
            double curious = randomRound(0, FunctionConfig.getInstance().getRareGoodsLimit());
            if (result != null) {
                result.setCuriousIndex(curious);
            }
        } else if (HistoryManager.getInstance().hasTwoContinuousRareData()) {//连续识别到两次稀有物品
            double curious = randomRound(FunctionConfig.getInstance().getRareGoodsLimit(), 1);
            if (result != null) {
                result.setCuriousIndex(curious);
            }
            isRareThing = true;
        } else {
            List<KeywordData> list = null;
            // A null or empty keyword list leaves isRareThing false and sets no index.
            if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                list = result.getResult();
                KeywordData recognitionResult = list.get(0);
                Double score = recognitionResult.getScore();
                RareBean bean = new RareBean();
                bean.setDateTime(TimeUtils.getNowMills());
                // The curious index is 1 minus the first keyword's score, rounded HALF_UP to two
                // places and stored on that keyword.
                BigDecimal bigScore = new BigDecimal(score);
                BigDecimal bigDecimal = BigDecimal.ONE.subtract(bigScore);
                BigDecimal newBigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                double newCuriousIndex = newBigDecimal.doubleValue();
                recognitionResult.setCuriousIndex(newCuriousIndex);
                final String log = "subtract--->" + bigDecimal.toPlainString();
                double limit = FunctionConfig.getInstance().getRareGoodsLimit();
                // Rarity compares the unrounded difference with the limit and needs strictly
                // greater. For example, score 0.234 gives 0.766, shown as 0.77, and with limit 0.7
                // that counts as rare.
                isRareThing = bigDecimal.compareTo(new BigDecimal(limit)) > 0;
            }
        }
        // A record is stored for every handled result, before the dialog opens.
        saveScanRecord(isRareThing);
        // The forced rare result on the first opening is left out of this statistic.
        if (isRareThing && !isFirstOpenBox) {
            QfqStatistics.create("scanGetredpaper_function").params("scanUniquegoods_user", "").send();
        }

        // A null response passes a null keyword to the dialog.
        showResult((result == null ? null : result.getMaxData()), isRareThing);
    }

    /**
     * 展示扫描结果弹窗
     */
    private void showResult(KeywordData result, boolean isRareThing) {
        // The scan is over: the preview the capture paused runs again for the next scan.
        cameraView.startPreview();
        // Both dialogs are built once and reused. Each one updates its own MMKV counter, which is
        // capped at 5 as in showChestDialog.
        if (isRareThing) {
            if (rareItemDialog == null) {
                rareItemDialog = new RareItemDialog();
                rareItemDialog.setListener(new RareItemDialog.ActionListener() {
                    @Override
                    public void onAccept() {
                        // Goes by the user info's isMember flag. Missing user info counts as
                        // false, which routes to the bind dialog.
                        boolean hasBind = isRareEnabled();
                        if (hasBind) {
                            requestAward();
                        } else {
                            showBindAlipayDialog();
                        }
                    }
                });
            }
            if (!rareItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type", "\u6709\u7a00\u5947\u7269\u54c1").send();
                int count = MMKV.defaultMMKV().decodeInt("rareItemShowCount");
                if (count <= 4) {
                    count++;
                    QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", "\u627e\u5230\u7a00\u6709\u7269\u54c1\u5566").params("popupTimes_desc", count).send();
                    MMKV.defaultMMKV().encode("rareItemShowCount", count);
                }
                rareItemDialog.showItem(getSupportFragmentManager(), "rareItem", result);
            }
        } else {
            if (commonItemDialog == null) {
                commonItemDialog = new ItemInfoDialog();
            }
            if (!commonItemDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
                QfqStatistics.create("scanGetredpaper_function").params("openchest_function_type", "\u65e0\u7a00\u5947\u7269\u54c1").send();
                int count = MMKV.defaultMMKV().decodeInt("commonItemShowCount");
                if (count <= 4) {
                    count++;
                    QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", "\u8fd9\u4ef6\u7269\u54c1\u592a\u666e\u904d\u4e86").params("popupTimes_desc", count).send();
                    MMKV.defaultMMKV().encode("commonItemShowCount", count);
                }
                commonItemDialog.show3(getSupportFragmentManager(), "commonItem", result);
            }
        }
    }

    /**
     * 是否绑定支付宝
     */
    private boolean isRareEnabled() {
        // Null user info gives false, so the accept path opens the bind dialog.
        boolean rareEnabled = MenuRepository.getInstance().getUserInfo() != null
                ? MenuRepository.getInstance().getUserInfo().isMember() : false;
        return rareEnabled;
    }

    /***
     * 保存扫描记录
     */
    private void saveScanRecord(boolean isRareThing) {
        RareBean rareBean = new RareBean();
        rareBean.setRare(isRareThing);
        rareBean.setDateTime(TimeUtils.getNowMills());
        try {
            // An insert failure is only printed, and the result dialog still opens.
            HistoryManager.getInstance().getRareDataDaoSafe().insert(rareBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 产生两个正数之间的随机数，保留两位小数
     */
    private double randomRound(double f1, double f2) {
        Random random = new Random();
        // f1 plus (f2 − f1) times a draw in [0, 1) lies in [f1, f2).
        double result = f1 + (f2 - f1) * random.nextDouble();//f1 + (f2-f1) * 随机概率(0<=随机概率<1)
        // Rounding to hundredths can reach f2. For example, f1 0, f2 0.6 and a draw of 0.9999 give
        // 0.59994, which rounds to 0.60.
        result = Math.round(result * 100) / 100.0;
        return result;
    }

    /**
     * 压缩识别图片
     */
    private void compressImage(File pictureDate) {
        // The loading dialog opens here, and both compression callbacks close it.
        showLoadingDialog();

        // Compressed output goes to tmpImg under internal storage. The folder is created when it
        // is missing.
        String fileDir = getFilesDir().getAbsolutePath() + "/tmpImg";
        boolean fileExists = FileUtils.isFileExists(fileDir);
        String log = "fileDir--->" + fileDir;
        if (!fileExists) {
            FileUtils.createOrExistsDir(fileDir);
        }
        ImageCompressor.compressImage(this,
                pictureDate, fileDir,
                new ImageCompressor.ResultCallback() {
                    @Override
                    public void onSuccess(File afterFile) {
                        dismissLoading();
                        String afterLog = "afterFile--->" + afterFile;
                        // A null file ends the flow here, after the loading dialog has closed.
                        if (afterFile != null) {
                            imageFile = afterFile;
                            String compressLog = "compressFile--->" + afterFile.getAbsolutePath();
                            showSearchLoading();
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        dismissLoading();
                        // Cleared so that recognizeImage never uses an image from an earlier scan.
                        imageFile = null;
                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_compress_pic_fail));
                    }
                },
                null);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        if (!loadingDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    private void dismissLoading() {
        // isAdded guards against dismissing a dialog that was never shown or is already gone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void requestAward() {
        showLoadingDialog();
        // The base URL key switches with ApiUrls.isTestMode. The request adds type 1 to the award
        // path.
        RequestBuilder request = RequestBuilder.getRequest(AppConfig.buildUrl(AppContextHolder.INSTANCE,
                        ApiUrls.isTestMode() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !ApiUrls.isTestMode()),
                        "scan/scan-hong-bao-award")
                .addParam("type", 1);
        request.send(new ApiCallback.JsonCallback<CoinResult>() {
            @Override
            public Class<CoinResult> getClazz() {
                return CoinResult.class;
            }

            @Override
            public void onFinish(boolean result) {
                // The loading dialog closes whatever the outcome. The award dialog appears only
                // when a non-null entity reports result true.
                dismissLoading();
            }

            @Override
            public void onSuccess(CoinResult entity) {
                if (entity != null && entity.isResult()) {
                    showAwardDialog(entity.getCoin());
                }
            }
        });
    }

    private void showAwardDialog(long value) {
        if (awardDialog == null) {
            awardDialog = new GetAwardDialog();
            awardDialog.setCallback(new DismissCallback() {
                @Override
                public void close() {
                    // Closing the award dialog loads an interstitial ad.
                    showInteractionAd("gethbao_interaction");
                }
            });
        }
        if (!awardDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("bindzfb_function_desc", "bindzfbPopup").send();
            int count = MMKV.defaultMMKV().decodeInt("awardShowCount");
            // Same counter as the other popups: reports 1 to 5, then stops counting.
            if (count <= 4) {
                count++;
                QfqStatistics.create("scanGetredpaper_function").params("popupTimes_type", "\u9886\u53d6\u6210\u529f").params("popupTimes_desc", count).send();
                MMKV.defaultMMKV().encode("awardShowCount", count);
            }
            awardDialog.showAward(getSupportFragmentManager(), "awardSuccess", value);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and the task stops further fade ticks. Cancelling the animators
        // nulls scaleAnimator, so a restart still queued on the handler does nothing.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        cancelScanAnimation();
        cancelTipAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview starts on every resume, for example when returning from the picker or the
        // permission screen.
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            // The preview stops whenever the page is no longer visible.
            cameraView.stopPreview();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @BundleTag Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // uri2File can give null, and then the pick is ignored. A cancelled pick or a null intent
        // is ignored too.
        if (requestCode == 4000) {
            if (resultCode == RESULT_OK && data != null) {
                final Uri uri = data.getData();
                uri.getPath();
                final File pictureFile = UriUtils.uri2File(uri);
                if (pictureFile != null) {
                    compressImage(pictureFile);
                }
            }
        } else if (requestCode == 3000) {
            //查看权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later need READ_MEDIA_IMAGES, while older versions check the
                // STORAGE group. Without the permission the picker does not open.
                if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ImagePickerHelper.getInstance().pickImage(ScanActivity.this);
                }
            } else {
                if (PermissionUtils.isGranted("STORAGE")) {
                    ImagePickerHelper.getInstance().pickImage(ScanActivity.this);
                }
            }

        }
    }

    /**
     * 展示插屏广告，action 为广告位名称
     */
    private void showInteractionAd(String action) {
        // A null ad platform or an empty slot name skips the ad. The load result is not read.
        if (AccountManager.getAdPlatform() != null && !StringUtils.isEmpty(action)) {
            DialogConfig config = new DialogConfig(ScanActivity.this, action);
            AccountManager.getAdPlatform().loadInterstitialAd(config, (success, codeId) -> {
            });
        }
    }

    /**
     * 绑定支付宝弹窗相关
     */
    public void showBindAlipayDialog() {
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog();
            bindAlipayDialog.setCallback(new BindAlipayDialog.BindCallback() {
                @Override
                public void onBindSuccess() {
                    // Refreshes user info, then asks for the award directly, without checking
                    // isRareEnabled again.
                    SdkManager.getInstance().fetchUserInfo(ScanActivity.this);
                    requestAward();
                }

                @Override
                public void close() {
                    // Closing the bind dialog loads an interstitial ad instead of an award.
                    showInteractionAd("bindzfb_interaction");
                }
            });
        }
        // The show is recorded each time the dialog opens. Unlike the other popups, it keeps no
        // MMKV counter.
        if (!bindAlipayDialog.isAdded() && !getSupportFragmentManager().isDestroyed()) {
            QfqStatistics.create("scanGetredpaper_function").params("unbindzfb_function_desc", "unbindzfbPopup").send();

            bindAlipayDialog.show(getSupportFragmentManager(), "bindAlipay");
        }
    }

}
