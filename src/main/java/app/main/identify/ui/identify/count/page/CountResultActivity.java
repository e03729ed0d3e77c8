/*
 * Shows the result of an object-count recognition by loading the original photo and a cached list
 * of detected boxes, drawing them, and displaying how many there are with a unit picked by the
 * count type id. initView reads the intent extras and the cached box list, then runs bindViews,
 * setClickListeners and init in that order, because init writes to views that bindViews must find
 * first. When the result is flagged as an error, a recount dialog appears after a delay. A recount
 * checks the access token, posts the Base64 image to an endpoint chosen by type id, and runs init
 * again with the new boxes. Saving writes one history record plus one row per box on an IO thread,
 * and the saved flag blocks a second save of the same result.
 */
package app.main.identify.ui.identify.count.page;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.base.BaseActivity;
import app.model.recognition.LocationListResult;
import app.entity.LocationBean;
import app.client.base.exception.OcrError;
import app.identify.pub.ui.count.widget.SamplePhotoView;
import app.pub.identify.ui.identify.dialog.count.IdentifyCountErrorDialog;
import app.pub.identify.ui.identify.dialog.count.CountErrorReasonDialog;
import app.pub.identify.ui.identify.dialog.count.CountErrorResultDialog;
import app.ui.dialog.loading.LoadingDialog;
import app.main.identify.R;

import app.ai.AccessTokenManager;
import app.ai.CountApi;
import app.ai.HistoryManager;
import app.ai.UserVipManager;
import app.constants.ActionEvent;
import app.entity.AreaBean;
import app.reward.DialogConfig;
import app.annotations.BundleTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import popup.TipPopup;

import callback.LoginCallback;
import callback.OcrCallback;



import app.flashlight.Base64Codec;
import app.flashlight.FileIoUtil;
import app.flashlight.JsonUtil;
import app.flashlight.KeyValueStore;

import request.RequestOptions;

import sdk.core.AccountManager;

import org.greenrobot.eventbus.EventBus;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 识别结果
 */
public class CountResultActivity extends BaseActivity {
    private static final String TAG = CountResultActivity.class.getSimpleName();
    /**
     * Passed to resultView together with the type id, and stored as rank 1 for a sample or 0
     * otherwise when the result is saved.
     */
    private boolean isSample = false;


    // 关闭
    private TextView closeView;

    // 识别结果
    private SamplePhotoView resultView;

    // 识别数量
    private TextView countNumberView;

    // 识别模型单位
    private TextView countUnitView;

    // 重新框选
    private LinearLayout reframeLayout;

    // 保存
    private LinearLayout saveLayout;

    // 再识别一次
    private TextView recountView;

    // 顶部布局
    private ConstraintLayout topLayout;
    //模型类型ID
    private int countTypeId;
    // 结果显示是不是错误
    private boolean isError;

    /**
     * Created on first use by showLoading and shared by the recount and save flows; dismissLoading
     * does nothing unless it is currently added.
     */
    private LoadingDialog loadingDialog;

    /**
     * Like the other dialog fields, created once on first show and reused for every later show.
     */
    private CountErrorReasonDialog countErrorReasonDialog;

    private IdentifyCountErrorDialog countErrorDialog;

    private CountErrorResultDialog countErrorResultDialog;

    /**
     * Detected boxes, first taken from the key-value store and then replaced by each successful
     * recount; their number is the count shown, and each one is copied into a history row on save.
     */
    private List<LocationBean> locationBeans;

    // 数量
    private int countValue;
    // 原始图片路径
    private String originalFilePath;

    // 是否保存
    private boolean saved;

    /**
     * Click target for the tip popup and also the view the popup is anchored to.
     */
    private ImageView tipIcon;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_new_count_result;
    }

    public int getMenuResId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so both flags are applied only
        // on those versions.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (getIntent() != null) {
            originalFilePath = getIntent().getStringExtra("originalFilePath");
            // Defaults to -1 when the extra is missing; -1 matches no case in either switch, so no
            // unit is set and no recount request is sent.
            countTypeId = getIntent().getIntExtra("countTypeId", -1);
            isError = getIntent().getBooleanExtra("isError", false);
            isSample = getIntent().getBooleanExtra("isSample", false);
        }

        // If the key is absent or holds something other than a List, locationBeans stays null; the
        // cast is unchecked, so the elements are assumed to be LocationBean.
        Object catchData = KeyValueStore.getInstance().get("COUNT_OBJECT_RESULT_LOCATION_LIST");
        if (catchData instanceof List) {
            locationBeans = (List<LocationBean>) catchData;
        }

        // bindViews must run before init, which writes to countNumberView, countUnitView and
        // resultView.
        bindViews();
        setClickListeners();
        init();
    }



    // 基本初始化信息处理
    private void init() {
        // 显示广告
        if (AccountManager.getInstance() != null && AccountManager.getInstance().isLoggedIn()) {

            // 显示取消广告
            if (!UserVipManager.getInstance().isVipActive()) {
                showCancelAdDialog();
            }
        }

        // 原始图片路径不为空
        if (!StringUtils.isEmpty(originalFilePath)) {
            // If decoding fails or resultView is missing, neither the image nor the boxes are set,
            // but the count text below is still filled in.
            Bitmap bitmap = ImageUtils.getBitmap(originalFilePath);

            if (bitmap != null && resultView != null) {
                resultView.setImageBitmap(bitmap);

                resultView.setLocationBeanList(locationBeans);
            }
        }

        // 识别有返回结果集(所有模型)
        if (locationBeans != null) {
            // 返回的计算结果数量
            countValue = locationBeans.size();
        } else {
            // 结果错误时显示随机数量
            if (isError) {
                countValue = new Random().nextInt(100) + 1;
            } else {
                countValue = 0;
            }
        }

        countNumberView.setText(countValue+"");

        String countUnit = null;
        // Ids 1201 and 1202 share one unit string and ids 1203 and 1204 share another; any other
        // id leaves the unit view showing its layout text.
        switch (countTypeId) {
            case 1201:
            case 1202:{
                countUnit = getString(R.string.pub_identify_unit_root);
                break;
            }
            case 1203:
            case 1204:{
                countUnit = getString(R.string.pub_identify_a_unit);
                break;
            }

        }

        if (!StringUtils.isEmpty(countUnit)) {
            countUnitView.setText(countUnit);
        }

        // 判断是不是识别不准
        if (isError) {
            // The handler is created on first need and reused. After a successful recount isError
            // is false, so that later pass through init schedules no second dialog.
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> onDelayedRecount(), 1000);
        }
    }



    /**
     * 绑定View
     */
    private void bindViews() {
        tipIcon = findViewById(R.id.iv_tip);

        topLayout = findViewById(R.id.cl_top);
        // 关闭
        closeView = findViewById(R.id.tv_close);
        // 识别结果
        resultView = findViewById(R.id.iv_result);
        // 识别数量
        countNumberView = findViewById(R.id.tv_count_number);
        // 重新框选
        reframeLayout = findViewById(R.id.ll_reframe);
        // 保存结果
        saveLayout = findViewById(R.id.ll_save);

        countUnitView = findViewById(R.id.tv_count_unit);
        // 再次识别
        recountView = findViewById(R.id.tv_recount);

        // Both values were read from the intent in initView before bindViews runs, so the view
        // gets them before init hands it the bitmap and boxes.
        resultView.setCountTypeAndSample(countTypeId, isSample);
    }

    /**
     * 监听事件
     */
    private void setClickListeners() {
        QfqFunctionUtil.setClickEvent(tipIcon, () -> {
            onTipIconClick();
        });

        // 再识别一次
        QfqFunctionUtil.setClickEvent(recountView, () -> {
            // The recount button and the close button both post the finish event for the crop
            // screen before finishing, so they return past it.
            finishCountCrop();
        });

        // 关闭识别
        QfqFunctionUtil.setClickEvent(closeView, () -> {
            onCloseClick();
        });

        // 重新框选
        QfqFunctionUtil.setClickEvent(reframeLayout, () -> {
            // Reframing finishes only this screen and posts no event, so the previous crop screen
            // stays open for a new selection.
            finishActivity();
        });

        // 保存
        QfqFunctionUtil.setClickEvent(saveLayout, () -> {
            saveResult();
        });
    }

    /**
     * 检测token是否过期
     */
    private void checkTokenAndSendRequest() {
        // Loading is shown before the token check; every path ends in dismissLoading, either in
        // the token error callback or inside sendCountRequest.
        showLoading();

        if (AccessTokenManager.getInstance().isTokenExpired(3)) {
            AccessTokenManager.getInstance().requestToken(3, new LoginCallback() {
                @Override
                public void success() {
                    // 再次调用请求
                    sendCountRequest();
                }

                @Override
                public void error() {
                    dismissLoading();
                }
            });
        } else {
            sendCountRequest();
        }
    }

    /**
     * 发送识别数量请求
     */
    private void sendCountRequest() {
        // If reading or encoding the file throws, the stack trace is printed and the map has no
        // "image" key, but the request is still built and sent.
        Map<String, String> params = new HashMap<>();

        try {
            byte[] imgData = FileIoUtil.readFileToBytes(originalFilePath);
            String imgStr = Base64Codec.encode(imgData);
            params.put("image", imgStr); // 图片Base64
        } catch (Exception e) {
            e.printStackTrace();
        }

        //配置参数
        String postBodyString = JsonUtil.toJson(params);
        String countUrl = null;

        // Type 1204 gets no URL. In that case no request is sent, and the loading dialog opened by
        // checkTokenAndSendRequest() is dismissed.
        switch (countTypeId) {
            case 1201:
            case 1202: {
                countUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";
                break;
            }
            case 1203: {
                countUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";
                break;
            }

            case 1204: {

                break;
            }
        }

        // Any id outside the switch, including the -1 default, also leaves countUrl empty and
        // takes this branch.
        if (StringUtils.isEmpty(countUrl)) {
            dismissLoading();
        }
        if (!StringUtils.isEmpty(countUrl)) {
            CountApi.getInstance().requestCount(countUrl, postBodyString, new RequestOptions(), countTypeId, false, new OcrCallback<LocationListResult>() {

                @Override
                public void onSuccess(LocationListResult locationResult) {
                    // Clearing isError stops the init call below from scheduling another recount
                    // dialog, and clearing saved lets the new result be saved even if the old one
                    // was.
                    isError = false;

                    saved = false;

                    // 展示广告(通用的)
                    showAdDialog("historyCount_interaction");

                    // A null result leaves the previous boxes and count on screen.
                    if (locationResult != null) {
                        //拿到位置信息,显示这个结果!
                        locationBeans = locationResult.getLocationList();
                        init();
                    }

                    dismissLoading();
                }

                @Override
                public void onError(OcrError error) {
                    if (error != null) {
                        // The message joins the error code and message into one string such as
                        // "errorCode:<code>,errorMsg:<text>".
                        String errorMsg = "errorCode:" + error.getError_code() + ",errorMsg:" + error.getError_msg();
                        ToastUtils.showShort(errorMsg);
                    }

                    dismissLoading();

                    // The error result dialog opens only after loading is dismissed, so the two
                    // dialogs never overlap.
                    showCountErrorResultDialog();
                }
            });
        }
    }


    /**
     * 关闭
     */
    private void finishActivity() {
        finish();
    }

    /**
     * 显示提示框
     */
    private TipPopup tipPopup;

    /**
     * 点击tip的Icon事件
     */
    private void onTipIconClick() {

        showTipPopup();
    }

    /**
     * 延迟弹出重新识别对话框
     */
    private void onDelayedRecount() {

        showRecountDialog();
    }

    private void showTipPopup() {
        // Any exception from building or showing the popup is caught and printed, so a failure
        // just shows nothing.
        try {
            if (tipPopup == null) {

                tipPopup = new TipPopup(this);
            }
            tipPopup.show(tipIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭
     */
    private void onCloseClick() {
        // 关闭对应的Activity
        EventBus.getDefault().post(new ActionEvent("FINISH_COUNT_CROP_ACTIVITY", null));

        finish();
    }


    /**
     * 展示重新识别
     */
    private void showRecountDialog() {
        // The dialog and its listener are built only once; later calls reuse both.
        if (countErrorDialog == null) {
            countErrorDialog = new IdentifyCountErrorDialog();

            countErrorDialog.setListener(new IdentifyCountErrorDialog.CountErrorListener() {
                @Override
                public void onRecount() {
                    // The request reads the image from this path, so a recount without a path does
                    // nothing.
                    if (!StringUtils.isEmpty(originalFilePath)) {

                        // 这里要检测token是否过期问题!
                        checkTokenAndSendRequest();
                    }
                }

                @Override
                public void onLinkClick() {

                    showCountErrorReasonDialog();
                }

                @Override
                public void close() {
                    //展示广告(通用的)
                    showAdDialog("historyCount_interaction");
                }
            });
        }

        // Showing a fragment that is already added throws IllegalStateException, so the dialog is
        // shown only if it is not added and the fragment manager is still alive; the same guard
        // protects the other dialogs.
        if (!getSupportFragmentManager().isDestroyed() && !countErrorDialog.isAdded()) {
            countErrorDialog.show(getSupportFragmentManager(), "reCountDialogFragment");
        }
    }


    /**
     * 关闭加载中的对话框
     */
    private void dismissLoading() {

        // Safe to call when loading was never shown, which happens on the token error and no-URL
        // paths.
        if (loadingDialog != null && loadingDialog.isAdded()) {

            loadingDialog.dismiss();
        }
    }


    /**
     * 展示识别错误结果对话框
     */
    private void showCountErrorResultDialog() {

        if (countErrorResultDialog == null) {

            countErrorResultDialog = new CountErrorResultDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !countErrorResultDialog.isAdded()) {

            countErrorResultDialog.show(getSupportFragmentManager(), "countErrorResult");

        }
    }

    /**
     * 展示加载中的对话框
     */
    private void showLoading() {
        if (loadingDialog == null) {

            loadingDialog = new LoadingDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !loadingDialog.isAdded()) {

            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }
    /**
     * 结果错误原因的提示框
     */
    private void showCountErrorReasonDialog() {
        if (countErrorReasonDialog == null) {

            countErrorReasonDialog = new CountErrorReasonDialog();
        }

        if (!getSupportFragmentManager().isDestroyed() && !countErrorReasonDialog.isAdded()) {

            countErrorReasonDialog.show(getSupportFragmentManager(), "countErrorReason");
        }
    }


    /**
     * 展示取消广告
     */
    private void showCancelAdDialog() {
        // Unlike showAdDialog, this uses a fixed tag and checks no login itself; init makes that
        // check before calling. The ad result callback ignores its arguments.
        DialogConfig config = new DialogConfig(this, "lcountcance_interaction");
        //利用广告管理器展示想要的广告
        if (AccountManager.getAdPlatform() != null) {
            AccountManager.getAdPlatform().loadInterstitialAd(config, (success, codeId) -> {
            });
        }
    }

    private void finishCountCrop() {
        //关闭对应的Activity
        EventBus.getDefault().post(new ActionEvent("FINISH_COUNT_CROP_ACTIVITY", null));

        finish();
    }



    /**
     * 展示广告
     *
     * @param type 广告类型
     */
    private void showAdDialog(String type) {

        // An empty ad type returns without loading anything.
        if (StringUtils.isEmpty(type)) {

            return;
        }

        //展示广告
        if (AccountManager.getInstance() != null && AccountManager.getInstance().isLoggedIn() && AccountManager.getAdPlatform() != null) {
            // The ad type string is passed through the config title.
            DialogConfig config = new DialogConfig(this);
            config.setTitle(type);

            AccountManager.getAdPlatform().loadInterstitialAd(config, (success, codeId) -> {
            });
        }
    }

    /**
     * 保存结果图
     */
    private void saveResult() {
        // 判断原始Url是否存在
        if (StringUtils.isEmpty(originalFilePath)) {
            ToastUtils.showShort("保存的结果图路径不存在");
        } else {

            // 保存过的话就直接提示,已经保存单击
            if (saved) {
                ToastUtils.showShort(getString(R.string.pub_identify_saved));

                return;
            }

            // 可以进行保存操作

            showLoading();

            // The record reuses AreaBean fields: name holds the image path, sort the type id, rank
            // the sample flag and code the day in yyyy-MM-dd form.
            AreaBean countObject = new AreaBean();
            countObject.setName(originalFilePath);
            countObject.setSort(countTypeId);

            countObject.setRank(isSample ? 1 : 0);

            String currentTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");

            countObject.setCode(currentTime);

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() throws Throwable {
                    if (HistoryManager.getInstance().getCountObjectDaoSafe() != null) {
                        try {
                            // 获取插入之后的id
                            long objectId = HistoryManager.getInstance().getCountObjectDaoSafe().insert(countObject);

                            if (locationBeans != null) {
                                for (LocationBean locationBean : locationBeans) {
                                    // Each box is copied into a fresh bean carrying only the tag
                                    // and the four geometry values.
                                    LocationBean locationBeanRds = new LocationBean();
                                    locationBeanRds.setTag(objectId);
                                    locationBeanRds.setLeft(locationBean.getLeft());
                                    locationBeanRds.setTop(locationBean.getTop());
                                    locationBeanRds.setWidth(locationBean.getWidth());
                                    locationBeanRds.setHeight(locationBean.getHeight());

                                    // If the history DAO is null, the boxes are skipped but the
                                    // task still returns true.
                                    if (HistoryManager.getInstance().getHistoryDao() != null) {
                                        HistoryManager.getInstance().getHistoryDao().insert(locationBeanRds);
                                    }
                                }
                            }
                            // Also returns true when locationBeans is null, so a record with no
                            // boxes counts as saved.
                            return true;
                        } catch (Exception e) {
                            // An exception after the record insert leaves that record stored, yet
                            // the task returns false, so saved stays false and another save is
                            // allowed.
                            e.printStackTrace();
                        }
                    }

                    // Reached when the count-object DAO is null or an insert threw, and leads to
                    // the save-fail toast.
                    return false;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // 先隐藏Dialog之后再Toast提示
                    dismissLoading();
                    // A null result is treated the same as false.
                    if (result != null && result) {
                        // 标识已经保存成果

                        saved = true;

                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_success));
                    } else {

                        ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                    }
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);

                    // Loading is dismissed before the toast in both callbacks, so the dialog never
                    // stays over the message.
                    dismissLoading();

                    ToastUtils.showShort(getResources().getString(R.string.pub_identify_save_fail));
                }
            });
        }
    }
}
