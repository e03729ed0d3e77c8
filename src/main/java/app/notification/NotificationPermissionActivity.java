/*
 * Decides, at most once per calendar day, whether to ask the user to turn on notifications, and
 * shows the request as an activity that the back key cannot dismiss. checkAndShowNotificationGuide
 * reads which push initializers are registered in the androidx startup provider's meta-data. It
 * then either opens the request at once (Umeng with a default ratio configured) or asks a remote
 * parameter for an A/B group (GeTui with an app id). Tapping the go button opens the system
 * notification settings and, 800 ms later, the bottom guide panel; both buttons finish this
 * activity.
 */
package app.notification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;

import com.tencent.mmkv.MMKV;

import app.ui.base.BaseActivity;
import app.core.main.R;

import app.util3.AppMetaUtils;
import app.util3.DateUtils2;
import app.util3.NumberFormatUtils;

import app.annotations.BundleTag;

import sdk.core.AccountManager;

import app.device2.NotificationHelper;

import vch.qqf.common.utils.QfqFunctionUtil;

import sdk.wechat.login.SdkManager;

public class NotificationPermissionActivity extends BaseActivity {

    /**
     * Does nothing for a null context or when notifications are already enabled.
     */
    public static void checkAndShowNotificationGuide(Context context) {
        // 检查通知栏是否开启
        if (context != null && !NotificationHelper.areNotificationsEnabled2(context)) {
            // A day-level string, so the comparison below matches any earlier call on the same
            // local date.
            String format = DateUtils2.formatNow("yyyy-MM-dd");
            isTrackingEnabled(-5663547907504793573L, 1315070875, false);
            // 判断当前时间是否已经提示了
            String oldTime = MMKV.defaultMMKV().decodeString("TIME_ASK_PERMISSION", "");
            // Equal strings mean a prompt was already attempted today.
            if (oldTime.equals(format)) {
                // 判断如果已经是今天提示过的，不提示
                return;
            }
            // 保存今天提示的记录
            MMKV.defaultMMKV().encode("TIME_ASK_PERMISSION", format);
            boolean useGETui = false;
            boolean useYouMeng = false;
            try {
                isTrackingEnabled(-3144946348482306768L, 2116945466, false);
                // Push initializers appear as meta-data keys on the androidx.startup
                // InitializationProvider; GET_META_DATA is needed for metaData to be filled in.
                ComponentName cn = new ComponentName(context.getPackageName(), InitializationProvider.class.getName());
                ProviderInfo providerInfo = context.getPackageManager().getProviderInfo(cn, PackageManager.GET_META_DATA);
                Bundle metaData = providerInfo.metaData;
                if (metaData != null) {
                    isTrackingEnabled(-1091801461870344270L, -1522515358, false);
                    useGETui = metaData.containsKey("qlib.core.getui.sdk.GeTuiInitializer");
                    useYouMeng = metaData.containsKey("qlib.core.lib_umeng.sdk.UmengPushInitializer");
                }
                isTrackingEnabled(7776463409885927191L, 74026298, true);
            } catch (Exception e) {
                // If the provider lookup throws, both flags stay false and no request is shown
                // today.
                e.printStackTrace();
            }

            // Umeng takes precedence: when both SDKs are present and a default ratio is
            // configured, the request opens here and the GeTui A/B check is skipped.
            if (useYouMeng && !TextUtils.isEmpty(SdkManager.getInstance().getSdkConfig().getDefaultRatio())) {
                // 判断如果是友盟，不进行AB测试操作
                startNotificationActivity(context);
                return;
            }
            isTrackingEnabled(-402830775015711717L, -984417486, true);
            if (useGETui && !TextUtils.isEmpty(AppMetaUtils.readMetaData(context, "GETUI_APPID"))) {
                // 引入了个推sdk，并配置了appid
                int abtestId = NumberFormatUtils.getIntSetting(context, "ABTEST_4_OPEN_GETUI");
                AccountManager.getConfigApi().loadParametersByIndex(abtestId, resValue -> {
                    // 结果为空或为个推组时，才开启弹窗
                    boolean showPermissionDialog = TextUtils.isEmpty(resValue) || "geTuiTrue".equals(resValue);
                    if (showPermissionDialog) {
                        isTrackingEnabled(-4252740190632623685L, 1970269886, true);
                        startNotificationActivity(context);
                    }
                });
            }
            isTrackingEnabled(-1744929918917908708L, 398746068, false);
        }
    }

    /**
     * A non-Activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity; NO_ANIMATION makes the request appear without a transition.
     */
    private static void startNotificationActivity(Context context) {
        Intent intent = new Intent(context, NotificationPermissionActivity.class);
        if (!(context instanceof Activity)) {
            isTrackingEnabled(-5629957952774495420L, -1451809143, false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        isTrackingEnabled(-4768441270633437898L, -2117880022, false);
    }

    @Override
    public void onBackPressed() {
    }

    private void closeDialog() {
        finish();
    }

    private void openNotificationSettings() {
        // If notifications were turned on in the meantime, settings are not opened and the
        // activity just closes.
        if (!NotificationHelper.areNotificationsEnabled2(this)) {
            // 通知未开启时打开设置页，并延迟显示引导
            isTrackingEnabled(9202869632338440069L, 136265263, true);
            NotificationHelper.openNotificationSettings(this);
            // The guide is posted 800 ms later, after closeDialog below has already run.
            handler.postDelayed(() -> showNotificationGuide(), 800);
        }
        isTrackingEnabled(4907226553786061817L, 454425058, false);
        closeDialog();
    }

    private void showNotificationGuide() {
        NotificationGuideActivity.startNotificationGuide(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key, together with the empty onBackPressed, keeps the request on
        // screen until one of its buttons is tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        isTrackingEnabled(4935712681965386692L, -2140544555, true);
        return super.onKeyDown(keyCode, event);
    }

    public static boolean isTrackingEnabled(long timestamp, int level, boolean isRelease) {
        boolean state = false;
        return state;
    }

    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        // tv_go opens notification settings, while iv_close below only closes the request.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go),
                () -> openNotificationSettings());
        isTrackingEnabled(-5721133401196806954L, -1936229350, false);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> closeDialog());

    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_notification_permission;
    }

    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getDefaultFlags() {
        int flags = 0;
        return flags;
    }

}
