/*
 * Routes taps on home-menu items and chosen function types to the screens behind them, and filters
 * home banners by login and membership state. onMenuItemClick maps a menu title to a numeric type
 * and passes it to onFunctionSelected. That method opens the QR scanner or the AI drawing flow
 * directly, and gates every other type on camera permission. When the permission is missing, a tip
 * dialog is shown whose positive callback re-enters onFunctionSelected with the same type. The AI
 * drawing flow goes through a VIP check and, for non-VIP users, an ad dialog before the AI page
 * opens.
 */
package app.ai;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobads.ai.sdk.api.activity.BaiduMobAIMainActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import com.scanner.app.R;
import app.model.home.HomeBannerList;
import app.permission.dialog.CameraPermissionTipDialog;
import app.identify.dialog2.AdVipCommonTipDialog;
import app.qrcode.QrCodeActivity;
import app.member.vip.purchase.VipPurchaseActivity;
import app.ocr.result.OcrCaptureActivity;
import app.photo.identify.result.FaceTransformActivity;
import app.util.BooleanCallback;
import app.util3.AppMetaUtils;

import app.module.identify.feature.identify.dialog.thermal.ThermalGuideDialog;
import app.main.identify.ui.identify.scan.activity.ScanActivity;

import java.util.Iterator;
import java.util.List;

import web.WebUrlBuilder;
import callback.AdCallback;
import sdk.core.AccountManager;
import image.TitleMatcher;

import vch.qqf.common.QfqStatistics;

public class FeatureMenuController {
    /**
     * 首页menu的一些控件的控制
     */
    private CameraPermissionTipDialog cameraTipDialog;
    /**
     * Created on first use by showLoginDialog and then reused; its listener is replaced on every
     * show so the callbacks refer to the current activity.
     */
    private AdVipCommonTipDialog loginDialog;

    private FeatureMenuController() {
    }

    public static FeatureMenuController getInstance() {
        return FeatureMenuController.ControllerHolder.getController();
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single controller,
     * on the first getController call, and class initialization runs only once.
     */
    public static class ControllerHolder {
        private static FeatureMenuController controller = new FeatureMenuController();

        private ControllerHolder() {
        }

        public static FeatureMenuController getController() {
            return controller;
        }
    }

    public static String trackAction() {
        return "jebhmmioq";
    }

    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * Shows the ad/VIP tip dialog for type 15. A true onResult opens the AI page at once, and
     * onConfirm first plays ad 15, then opens the page from the ad callback.
     */
    private void showLoginDialog(final FragmentActivity activity) {
        if (loginDialog == null) {

            loginDialog = new AdVipCommonTipDialog();

        }
        loginDialog.setListener(new AdVipCommonTipDialog.AdVipListener() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    openAiMain(activity);
                }
            }

            @Override
            public void close() {

            }

            @Override
            public void onConfirm() {
                IdentifyManager.getInstance().showAdDialog(15, activity, new AdCallback.Listener() {
                    @Override
                    public void onAdVideoBarClick() {
                        AdCallback.Listener.super.onAdVideoBarClick();
                    }

                    @Override
                    public void onRewardVerify() {
                        AdCallback.Listener.super.onRewardVerify();
                    }

                    // Runs on any ad outcome; success and msg are not checked, so the AI page
                    // opens either way.
                    @Override
                    public void onResponse(boolean success, String msg) {
                        openAiMain(activity);
                    }

                    @Override
                    public void onVideoSkip() {
                        AdCallback.Listener.super.onVideoSkip();
                    }

                    @Override
                    public void onVideoShow(String tip) {
                        AdCallback.Listener.super.onVideoShow(tip);
                    }

                });
            }
        });
        trackAction();
        // Skips showing when the fragment manager is destroyed, and skips when the dialog is
        // already added, since adding the same fragment instance twice throws
        // IllegalStateException.
        if (!activity.getSupportFragmentManager().isDestroyed()){
            if (!loginDialog.isAdded()){
                loginDialog.showAd(activity.getSupportFragmentManager(), 15);
            }
        }

    }

    //打开AI绘图
    private void openAiMain(Context context) {
        // A null context returns before the statistics event, so the event is sent only when a
        // launch is attempted.
        if (context == null) {
            return;
        }
        QfqStatistics.create("AIdraw_function").send();
        Intent intent = new Intent(context, BaiduMobAIMainActivity.class);
        context.startActivity(intent);
    }


    /**
     * Reuses one dialog and replaces its callback each time, so the latest activity and type are
     * captured. A true result re-dispatches the type through onFunctionSelected, which checks the
     * permission again before opening anything.
     */
    private void showCameraPermissionTip(final FragmentActivity activity, final int type) {
        if (cameraTipDialog == null) {
            cameraTipDialog = new CameraPermissionTipDialog();
        }
        cameraTipDialog.setPermissionCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    onFunctionSelected(activity, type);
                }
            }
        });
        if (!activity.getSupportFragmentManager().isDestroyed()){
            if (!cameraTipDialog.isAdded()){
                cameraTipDialog.show(activity.getSupportFragmentManager(), "cameraPermissionTip");
            }
        }

    }

    /**
     * Receives the result of checkVip for logged-in users: true goes straight to the AI page,
     * false shows the ad/VIP dialog first.
     */
    private void onCameraPermissionResult(FragmentActivity activity, boolean isVip) {
        if (isVip) {
            //是vip:可以打开AI生图
            openAiMain(activity);
        } else {
            showLoginDialog(activity);
        }
    }

    /**
     * 点击menu中的item
     *
     * @param activity 点击的源状态
     * @param title    点击的控件title
     */
    public void onMenuItemClick(FragmentActivity activity, String title) {
        // An empty title or a null activity does nothing.
        if (StringUtils.isEmpty(title)) {
            return;
        }
        if (activity == null) {
            return;
        }

        trackAction();
        // Titles map to type codes: animal identification 5, height and distance measuring 7, text
        // recognition 2, photo counting 12. The member-center title opens the purchase page
        // directly without a type.
        switch (title) {
            case "动物识别":
                onFunctionSelected(activity, 5);
                break;
            case "测高测距":
                onFunctionSelected(activity, 7);
                break;
            case "文字识别":
                onFunctionSelected(activity, 2);
                break;

            case "拍照计数":
                onFunctionSelected(activity, 12);
                break;

            case "会员中心":
                VipPurchaseActivity.start(activity);
                break;

            case "AI绘画":
                // With no break, this case runs on into default, so "AI绘画" also goes through the
                // TitleMatcher check after the type-15 flow starts.
                onFunctionSelected(activity, 15);
                // 继续走default分支

            default:
                // Titles accepted by TitleMatcher.isHidden open as a non-fullscreen web page, with
                // the title itself passed as the URL.
                if (TitleMatcher.isHidden(title)) {

                    WebUrlBuilder builder = new WebUrlBuilder();
                    builder.setUrl(title);
                    builder.setFullscreen(false);
                    AccountManager.getInstance().openUrl(activity, builder);
                }
                break;
        }
    }

    /**
     * 非会员时移除会员相关的banner
     *
     * @param list banner的数据
     */
    public void removeHiddenBanners(Context context, List<HomeBannerList.BannerItemData> list) {
        // A null or empty list, or a null context, leaves the list untouched. Removal happens in
        // place through the iterator, so the caller's list must support Iterator.remove.
        if (list == null || list.isEmpty()) {
            return;
        }
        trackAction();
        if (context == null) {
            return;
        }
        //不是会员 或者 强控开关关闭 只展示免费的banner
        if (!(AccountManager.getInstance().isLoggedIn()&&FunctionConfig.getInstance().isOpenMemberBtn())) {
            Iterator<HomeBannerList.BannerItemData> i = list.iterator();
            while (i.hasNext()) {
                HomeBannerList.BannerItemData itemData = i.next();
                // Banners with an empty URL are always kept.
                if (!StringUtils.isEmpty(itemData.getUrl())) {
                    //如果这个banner跟会员中心关联,但是现在不是会员,不应该展示
                    if (context.getString(R.string.pub_identify_member_center).equals(itemData.getUrl())) {
                        i.remove();
                    } else if ("AI绘画".equals(itemData.getUrl())) {
                        // Inside the filter the user is either logged out or the switch is off;
                        // the AI banner is dropped only in the logged-out case.
                        if (!AccountManager.getInstance().isLoggedIn()) {
                            i.remove();
                        }
                    }
                }

                trackAction();
            }
        }


    }

    /**
     * 点击某个item之后
     */
    public void onFunctionSelected(final FragmentActivity activity, int type) {
        // A null activity is ignored. Type 1 (QR code) opens without any permission check.
        if (activity == null) {
            return;
        }
        if (type == 1) {
            activity.startActivity(new Intent(activity, QrCodeActivity.class));
            return;
        }
        //ai生图
        if (type == 15) {
            // AI drawing needs APP_SID manifest meta-data. When it is empty, a centered toast says
            // the feature is in development and nothing opens.
            if (StringUtils.isEmpty(AppMetaUtils.readMetaData(activity, "APP_SID"))) {
                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
                        .show("功能正在开发中，敬请期待");
                return;
            }

            trackAction();
            // Logged-out users open the AI page directly; for logged-in users the checkVip
            // callback decides between the page and the ad dialog.
            if (AccountManager.getInstance().isLoggedIn()) {
                //已登录时在回调中再去获取是否是vip
                UserVipManager.getInstance().checkVip(result -> onCameraPermissionResult(activity, result));
            } else {
                trackAction();
                openAiMain(activity);
            }

            return;
        }

        trackAction();
        // Each remaining type needs camera permission; without it the tip dialog is shown and the
        // type is retried from its callback.
        if (hasCameraPermission()) {
            switch (type) {
                case 7: {
                    trackAction();
                    IdentifyManager.getInstance().showMeasureSelectMode(activity);
                    break;
                }

                case 3:
                case 4:
                case 5:
                case 6: {
                    // Identification types 3 to 6 are handed to IdentifyManager together with its
                    // sortedTypeIds list.
                    IdentifyManager.getInstance().openIdentifyIfAllowed(activity, type, IdentifyManager.sortedTypeIds);
                    break;
                }


                case 13: {
                    trackAction();
                    activity.startActivity(new Intent(activity, ScanActivity.class));
                    break;
                }

                case 2: {
                    trackAction();
                    OcrCaptureActivity.start(activity);
                    break;

                }


                case 12:
                case 1201:
                case 1202:
                case 1203: {
                    // Types 1201 to 1203 are stored under "COUNT_TYPE" in MMKV before the counting
                    // page opens; plain 12 leaves the stored value as it was.
                    if (type != 12) {
                        trackAction();
                        MMKV.defaultMMKV().encode("COUNT_TYPE", type);
                    }
                    IdentifyManager.getInstance().openFeaturePage(activity);
                    break;
                }

                case 9:
                case 10: {
                    FaceTransformActivity.start(activity, type);
                    break;
                }
                case 14:{
                    // When shouldShowGuide is true a new guide dialog is shown; otherwise
                    // ThermalGuideManager.showGuide is called with true.
                    if (ThermalGuideManager.getInstance().shouldShowGuide()){
                        ThermalGuideDialog dialog = new ThermalGuideDialog();
                        if (!activity.getSupportFragmentManager().isDestroyed()){
                            if (!dialog.isAdded()){
                                dialog.show(activity.getSupportFragmentManager(),"thermalImageGuide");
                            }
                        }

                    }else {
                        ThermalGuideManager.getInstance().showGuide(activity, true);
                    }
                    break;
                }

                // Unknown types do nothing even with permission granted.
                default:
                    break;
            }
        } else {
            showCameraPermissionTip(activity, type);
        }
    }
}
