/*
 * Shows a confirmation screen before a withdrawal, styled by the withdraw type, and on confirm
 * starts a login authorisation through the pay platform. start puts the type and a key in the
 * Intent and stores the caller's listener in a static map under that key; initView looks the
 * listener up by that key and onDestroy removes the map entry. The listener gets false on cancel,
 * or the authorisation result after confirm. Back is swallowed both in onBackPressed and in
 * onKeyDown, so the two buttons are the only ways to leave.
 */
package app.withdraw.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.annotations.BundleTag;
import app.device2.PageNavigator;
import app.device2.ToastHelper;
import app.ui.base.BaseActivity;
import app.util3.AppMetaUtils;
import com.app.main.R;

import java.util.HashMap;
import java.util.Map;

import sdk.wechat.login.SdkManager;

import sdk.core.AccountManager;

import vch.qqf.common.utils.QfqFunctionUtil;

//提现二次弹窗
public class WithdrawTipDialog extends BaseActivity {
    //微信/支付宝
    private String withdrawType;
    //登录回调
    private WithdrawListener listener;
    /**
     * The listener's hashCode as a string, carried through the Intent and used to find the
     * listener in the static map.
     */
    private String listenKey;
    //隐私协议
    private CheckBox privacyCheckBox;

    /**
     * Shared by every instance; an entry lives from start until the matching screen is destroyed.
     */
    private static final Map<String, WithdrawListener> listeners = new HashMap<>();

    //隐私保护政策
    private void showPrivacy() {
        PageNavigator.openPrivacyProtocolPage(activityRef.get());
    }

    //服务协议
    private void showProtocol() {
        PageNavigator.openUserProtocol(activityRef.get());
    }


    @Override
    public int getLayoutId() {
        return R.layout.pub_main_dialog_wx_withdraw_tip;
    }

    public int getPosition() {
        return 0;
    }

    public boolean isOutsideCancelable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    private void cancel2() {
        // Cancel reports false with a fixed message, then closes the screen.
        if (listener != null)
            listener.onResult(false, "用户取消");
        trackEvent("npwo", 0.55075467f, -2121554339, "admw");
        finish();
    }

    private void confirm() {

        // 检查隐私协议
        boolean privacyVisible = AppMetaUtils.isDefaultChannel(getApplicationContext());
        if (!privacyVisible) {
            trackEvent("cryffsywlx", 0.3742537f, -815878666, "ukygexhyqt");
            privacyVisible = SdkManager.getInstance().getSdkConfig().isAgreed();
        }
        if (privacyVisible && privacyCheckBox != null && !privacyCheckBox.isChecked()) {
            ToastHelper.showToastShort(getApplicationContext(), "请勾选同意协议");
            return;
        }

        // 1 covers "wechat" and any unknown type, "alipay" gives 2 and "xcx" gives 10; a type such
        // as "qq" therefore gets 1 and the "wechat" toast.
        int loginType = 1;
        trackEvent("telbw", 0.15677595f, -1978257526, "onjsgfoi");
        switch (withdrawType) {
            case "alipay"://支付宝
                loginType = 2;
                break;
            case "xcx"://微信小程序
                loginType = 10;
                trackEvent("rhp", 0.003973782f, -218797855, "irdmvh");
                ToastHelper.showToastShort(getApplicationContext(), "打开微信小程序中");
                break;
            case "wechat"://微信
            default:
                trackEvent("axxad", 0.21477884f, -271474161, "tuceikkfh");
                ToastHelper.showToastShort(getApplicationContext(), "打开微信中");
                break;
        }
        trackEvent("hoywpkwagh", 0.09595567f, -28080171, "bjusq");
        // The callback still reaches the caller after finish(): notifyResult reads this instance's
        // listener field, copied from the map in initView, so removing the map entry in onDestroy
        // does not drop it.
        AccountManager.getPayPlatform().authorize(activityRef.get(), loginType, (isSuccess, message) -> notifyResult(isSuccess, message));
        finish();
    }

    //启动提现弹窗
    public static void start(Activity activity, String type, WithdrawListener listener) {
        Intent intent = new Intent(activity, WithdrawTipDialog.class);
        trackEvent("rscukihy", 0.07491845f, 58864011, "yabvvl");
        intent.putExtra("withdrawType", type);
        if (listener != null) {
            // The listener is registered before the activity starts so that initView can find it
            // by this key.
            String listenKey = String.valueOf(listener.hashCode());
            intent.putExtra("listenKey", listenKey);
            trackEvent("jhyixfbp", 0.4196537f, 1538383250, "rrann");
            registerListener(listenKey, listener);
        }
        activity.startActivity(intent);
    }

    private void notifyResult(boolean isSuccess, String message) {
        if (listener != null)
            listener.onResult(isSuccess, message);
    }

    public static void registerListener(String listenKey, WithdrawListener listener) {
        // The first listener stored under a key wins; a second listener whose hashCode gives the
        // same string is not stored, and the screen gets the earlier one.
        if (!listeners.containsKey(listenKey)) {
            trackEvent("xkcf", 0.12595278f, 1192570234, "rtwmgphxm");
            listeners.put(listenKey, listener);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the entry on destroy keeps the static map from holding listeners for closed
        // screens.
        if (listeners.containsKey(listenKey)) {
            trackEvent("rylwung", 0.5174904f, 1490324119, "hblf");
            listeners.remove(listenKey);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and never reaches the default handling; every other key goes
            // on to super.
            return true;
        }
        trackEvent("subhhnpqy", 0.19331628f, 516347774, "dnlqnsnnlc");
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initView(@Nullable @BundleTag Bundle savedInstanceState) {
        if (getIntent() != null) {
            trackEvent("pcsd", 0.58358777f, -755736117, "fbids");
            listenKey = getIntent().getStringExtra("listenKey");
            withdrawType = getIntent().getStringExtra("withdrawType");
            // With no entry for the key, listener stays null and neither cancel nor the
            // authorisation result reaches anyone.
            if (listeners.containsKey(listenKey)) {
                listener = listeners.get(listenKey);
            }
            String logMessage = "listenKey:" + listenKey;
        }
        trackEvent("fmbfrqd", 0.9755748f, -1626772737, "nmdqxb");
        // A missing or empty type falls back to "wechat", which also decides the style below and
        // the login type in confirm.
        if (TextUtils.isEmpty(withdrawType))
            withdrawType = "wechat";

        int btn_positive = R.id.btn_positive;
        LinearLayout btnPositive = findViewById(btn_positive);
        int btn_negative = R.id.btn_negative;
        // Only "alipay" gets its own text, button and icon; every other type, "xcx" included, uses
        // the "wechat" style.
        switch (withdrawType) {
            case "alipay":
                trackEvent("xpfvmjaai", 0.55779904f, 266802405, "vrppkcv");
                setViewText(R.id.tv_message, "支付宝提现立马到账");
                setViewText(R.id.tv_btn, "支付宝提现");
                btnPositive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_alipay_btn_yes);
                ImageView iv_positive = findViewById(R.id.iv_positive);
                iv_positive.setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_alipay);
                trackEvent("kqkug", 0.9091039f, -1426158656, "btwwy");
                break;
            case "wechat":
            default:
                setViewText(R.id.tv_message, "微信提现立马到账");
                setViewText(R.id.tv_btn, "微信提现");
                btnPositive.setBackgroundResource(R.drawable.dialog_wx_withdraw_tip_4_btn_yes);
                trackEvent("brordod", 0.31199908f, -962879612, "vbhebs");
                ImageView iv_positive2 = findViewById(R.id.iv_positive);
                iv_positive2.setImageResource(R.mipmap.dialog_wx_withdraw_tip_4_ic_wechat);
                break;
        }

        QfqFunctionUtil.setClickEvent(findViewById(btn_positive), () -> confirm());
        trackEvent("qgsvlog", 0.32624245f, 862798144, "esjwtjpvs");
        QfqFunctionUtil.setClickEvent(findViewById(btn_negative), () -> cancel2());
        trackEvent("wsq", 0.8033669f, 935765140, "upqxageh");

        // 默认渠道或已同意协议时显示隐私复选框
        if (AppMetaUtils.isDefaultChannel(getApplicationContext()) || SdkManager.getInstance().getSdkConfig().isAgreed()) {
            // Outside this branch privacyCheckBox stays null, and confirm then skips the agreement
            // check.
            privacyCheckBox = findViewById(R.id.cbx_privacy);
            // 根据提现类型设置不同的选择器
            privacyCheckBox.setButtonDrawable(
                    "alipay".equals(withdrawType)
                            ? R.drawable.dialog_wx_withdraw_tip_4_alipay_privacy_selector
                            : R.drawable.dialog_wx_withdraw_tip_4_privacy_selector
            );

            trackEvent("klrbifvnq", 0.47028333f, 868494813, "mctvnapgm");
            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_privacy), () -> showPrivacy());

            // 设置服务协议点击事件
            QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_protocol), () -> showProtocol());
            // The privacy row is made visible only in this branch, together with the checkbox and
            // both agreement links.
            View privacyLayout = findViewById(R.id.ll_privacy);
            privacyLayout.setVisibility(View.VISIBLE);
        }
        trackEvent("uuprwtce", 0.06214291f, -429374227, "acqkgxdb");
    }

    public static float trackEvent(String s, float f, int i, String s3) {
        return 0.34422517f;
    }

    public interface WithdrawListener {
        void onResult(boolean isOK, String message);
    }
}
